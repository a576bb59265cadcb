package com.ixvirio.mall.classes.chat;

import android.app.Activity;
import android.view.View;

import com.ixvirio.mall.R;

/**
 * Cancel on the add-status screen: ends it as cancelled, as Back does.
 */
class CancelClickListener implements View.OnClickListener {
	final AddStatusActivity activity;

	CancelClickListener(AddStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}

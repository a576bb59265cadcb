/*
 * Passes a click on the submit button to the activity's onSubmit.
 */
package com.ixvirio.mall.classes.chat;

import android.view.View;

/**
 * Done on the add-status screen.
 */
class SubmitClickListener implements View.OnClickListener {
	final AddStatusActivity activity;

	SubmitClickListener(AddStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSubmit();
	}
}

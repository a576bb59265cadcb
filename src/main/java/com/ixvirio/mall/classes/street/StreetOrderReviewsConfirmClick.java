/*
 * Confirm button of the dialog on the reviews screen. It dismisses the dialog before finishing the
 * reviews activity with a slide transition, so the dialog's window is not left attached to a
 * finishing activity.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class StreetOrderReviewsConfirmClick implements View.OnClickListener {

	final StreetOrderReviewsActivity activity;
	final AvatarDialog dialog;

	StreetOrderReviewsConfirmClick(StreetOrderReviewsActivity activity,
								   AvatarDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}

/*
 * Closes the given confirm dialog when its button is clicked, so the user stays on the add-status
 * screen to edit the label.
 */
package com.ixvirio.mall.classes.chat;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * OK on "label exists": back to editing the label.
 */
class ExistDialogListener implements View.OnClickListener {
	final AddStatusActivity activity;
	final ConfirmDialog dialog;

	ExistDialogListener(AddStatusActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Only the dialog is closed; the activity is not touched.
		dialog.dismiss();
	}
}

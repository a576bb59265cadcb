/*
 * Confirm-button handler for the AvatarDialog on the phone-number reset screen. It closes the
 * dialog and asks the activity to send a reset code to the number captured when this listener was
 * built.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class ResetDialogConfirmClickListener implements android.view.View.OnClickListener {

    final ResetPasswordByPhoneNumActivity activity;
    final AvatarDialog dialog;
    final String phoneNumber;

    ResetDialogConfirmClickListener(ResetPasswordByPhoneNumActivity activity, AvatarDialog dialog, String phoneNumber) {
        this.activity = activity;
        this.dialog = dialog;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is gone before sendResetCode starts.
        dialog.dismiss();
        activity.sendResetCode(phoneNumber);
    }
}

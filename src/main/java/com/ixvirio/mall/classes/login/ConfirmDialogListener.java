/*
 * Handles the confirm button of an AvatarDialog on the verification screen. It closes the dialog,
 * starts the resend countdown and then sends a code to the phone number captured when this
 * listener was built.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class ConfirmDialogListener implements View.OnClickListener {
    final   AvatarDialog dialog;
    final   VerifyLoginActivity activity;
    final   String phone;

            ConfirmDialogListener(
                    VerifyLoginActivity activity, AvatarDialog dialog, String phone
            ) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startCountdown();
        activity.sendCode(phone);
    }
}

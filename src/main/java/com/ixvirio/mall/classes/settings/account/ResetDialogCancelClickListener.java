/*
 * Cancel-button handler for the AvatarDialog on the phone-number reset screen. It only dismisses
 * the dialog, so no reset code is requested and the entered number stays.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class ResetDialogCancelClickListener implements android.view.View.OnClickListener {

    final ResetPasswordByPhoneNumActivity activity;
    final AvatarDialog dialog;

    ResetDialogCancelClickListener(ResetPasswordByPhoneNumActivity activity, AvatarDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

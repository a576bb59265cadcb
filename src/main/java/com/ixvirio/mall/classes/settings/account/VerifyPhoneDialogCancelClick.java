/*
 * Cancel handler for a verify screen dialog that only dismisses it, leaving the verify activity
 * running with its code field and phone unchanged.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class VerifyPhoneDialogCancelClick implements View.OnClickListener {
    final SettingPhoneVerifyActivity activity;
    final AvatarDialog dialog;

    VerifyPhoneDialogCancelClick(SettingPhoneVerifyActivity settingPhoneVerifyActivity, AvatarDialog avatarDialog) {
        this.activity = settingPhoneVerifyActivity;
        this.dialog = avatarDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

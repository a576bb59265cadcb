/*
 * Confirm handler for a verify screen dialog: it dismisses the dialog first and then finishes the
 * activity with its default result, the same exit PhoneRebindCallback uses after a response.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class VerifyPhoneRetryConfirmClick implements View.OnClickListener {
    final SettingPhoneVerifyActivity activity;
    final AvatarDialog dialog;

    VerifyPhoneRetryConfirmClick(SettingPhoneVerifyActivity settingPhoneVerifyActivity, AvatarDialog avatarDialog) {
        this.activity = settingPhoneVerifyActivity;
        this.dialog = avatarDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finishWithDefault();
    }
}

/*
 * Confirm handler that dismisses the dialog and then ends the page through finishPage, the same
 * exit PhoneInputNextClick takes when no confirmation is needed.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class PhoneRetryConfirmClick implements View.OnClickListener {
    final SettingPhoneInputActivity activity;
    final AvatarDialog dialog;

    PhoneRetryConfirmClick(SettingPhoneInputActivity settingPhoneInputActivity, AvatarDialog avatarDialog) {
        this.activity = settingPhoneInputActivity;
        this.dialog = avatarDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finishPage();
    }
}

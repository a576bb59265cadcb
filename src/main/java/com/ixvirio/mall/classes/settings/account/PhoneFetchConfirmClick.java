/*
 * Confirm handler for a dialog: it dismisses the dialog before calling the activity's unbindPhone,
 * so the dialog is already gone when that call starts its work.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class PhoneFetchConfirmClick implements View.OnClickListener {
    final SettingPhoneInputActivity activity;
    final AvatarDialog dialog;

    PhoneFetchConfirmClick(SettingPhoneInputActivity settingPhoneInputActivity, AvatarDialog avatarDialog) {
        this.activity = settingPhoneInputActivity;
        this.dialog = avatarDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.unbindPhone();
    }
}

/*
 * Click handler that closes the given dialog and does nothing more, so the user returns to the
 * screen underneath with its inputs untouched.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class PhoneDialogDismissClick implements View.OnClickListener {
    final SettingPhoneInputActivity activity;
    final AvatarDialog dialog;

    PhoneDialogDismissClick(SettingPhoneInputActivity settingPhoneInputActivity, AvatarDialog avatarDialog) {
        this.activity = settingPhoneInputActivity;
        this.dialog = avatarDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

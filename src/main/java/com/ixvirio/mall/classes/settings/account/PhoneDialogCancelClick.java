/*
 * Click handler for a dialog's cancel button: it only dismisses the dialog and leaves the
 * activity's fields, inputs and pending requests as they were.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class PhoneDialogCancelClick implements View.OnClickListener {
    final SettingPhoneInputActivity activity;
    final AvatarDialog dialog;

    PhoneDialogCancelClick(SettingPhoneInputActivity settingPhoneInputActivity, AvatarDialog avatarDialog) {
        this.activity = settingPhoneInputActivity;
        this.dialog = avatarDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

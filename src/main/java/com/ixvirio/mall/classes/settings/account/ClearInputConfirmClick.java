/*
 * Click handler for a dialog's confirm button that closes the dialog and starts a fresh code
 * request for the phone number it was given.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class ClearInputConfirmClick implements View.OnClickListener {
    final SettingPhoneInputActivity activity;
    final AvatarDialog dialog;
    final String phone;

    ClearInputConfirmClick(SettingPhoneInputActivity settingPhoneInputActivity, AvatarDialog avatarDialog, String string2) {
        this.activity = settingPhoneInputActivity;
        this.dialog = avatarDialog;
        this.phone = string2;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // Any code typed for an earlier request is wiped before the new request goes out.
        this.activity.codeInput.getText().clear();
        this.activity.requestCode(this.phone);
    }
}

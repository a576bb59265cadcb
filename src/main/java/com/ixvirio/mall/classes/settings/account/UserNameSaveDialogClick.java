/*
 * Confirm handler that carries the name chosen when the dialog was built, dismisses the dialog,
 * then passes that stored name to saveUserName rather than rereading the field.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class UserNameSaveDialogClick implements View.OnClickListener {
    final SettingUserNameActivity activity;
    final ConfirmDialog dialog;
    final String name;

    UserNameSaveDialogClick(SettingUserNameActivity settingUserNameActivity, ConfirmDialog confirmDialog, String string2) {
        this.activity = settingUserNameActivity;
        this.dialog = confirmDialog;
        this.name = string2;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.saveUserName(this.name);
    }
}

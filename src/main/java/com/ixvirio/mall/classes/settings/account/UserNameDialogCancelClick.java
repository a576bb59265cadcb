/*
 * Cancel handler for the user name screen's dialog: it dismisses the dialog and does nothing else,
 * so the name field and any typed text stay as they were.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class UserNameDialogCancelClick implements View.OnClickListener {
    final SettingUserNameActivity activity;
    final ConfirmDialog dialog;

    UserNameDialogCancelClick(SettingUserNameActivity settingUserNameActivity, ConfirmDialog confirmDialog) {
        this.activity = settingUserNameActivity;
        this.dialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

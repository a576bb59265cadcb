/*
 * Confirm handler that closes the dialog and puts the user back into editing the name.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class UserNameDialogConfirmClick implements View.OnClickListener {
    final SettingUserNameActivity activity;
    final ConfirmDialog dialog;

    UserNameDialogConfirmClick(SettingUserNameActivity settingUserNameActivity, ConfirmDialog confirmDialog) {
        this.activity = settingUserNameActivity;
        this.dialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // Focus is requested before showKeyboard so the keyboard opens for the name field.
        this.activity.nameEdit.requestFocus();
        this.activity.showKeyboard();
    }
}

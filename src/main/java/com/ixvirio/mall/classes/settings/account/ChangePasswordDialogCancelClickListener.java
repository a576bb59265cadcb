/*
 * Handles a click on the cancel button of a ConfirmDialog opened from the change-password screen
 * by dismissing that dialog, which leaves the screen and its inputs as they were.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class ChangePasswordDialogCancelClickListener implements android.view.View.OnClickListener {

    final SettingChangePasswordActivity activity;
    final ConfirmDialog dialog;

    ChangePasswordDialogCancelClickListener(SettingChangePasswordActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

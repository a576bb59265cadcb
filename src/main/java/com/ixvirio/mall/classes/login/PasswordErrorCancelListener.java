/*
 * Cancel button of the password error dialog: closes it and sets passwordErrorCount back to 0, so
 * two more wrong passwords get default handling before the dialog returns.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class PasswordErrorCancelListener implements View.OnClickListener {
    final LoginActivity activity;
    final ConfirmDialog dialog;

    PasswordErrorCancelListener(LoginActivity loginActivity, ConfirmDialog confirmDialog) {
        activity = loginActivity;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.passwordErrorCount = 0;
    }
}

/*
 * Closes the ConfirmDialog that attemptLogin shows when the password fails validation, leaving the
 * typed form and the login button unchanged.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class LoginErrorDismissListener implements View.OnClickListener {
    final LoginActivity activity;
    final ConfirmDialog dialog;

    LoginErrorDismissListener(LoginActivity loginActivity, ConfirmDialog confirmDialog) {
        activity = loginActivity;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

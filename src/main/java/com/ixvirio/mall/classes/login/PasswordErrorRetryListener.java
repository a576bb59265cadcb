/*
 * Retry button of the password error dialog: closes it, resets passwordErrorCount to 0 and opens
 * the verify-code login screen, whose OK result then closes the login screen too.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class PasswordErrorRetryListener implements View.OnClickListener {
    final LoginActivity activity;
    final ConfirmDialog dialog;

    PasswordErrorRetryListener(LoginActivity loginActivity, ConfirmDialog confirmDialog) {
        activity = loginActivity;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.passwordErrorCount = 0;
        activity.openVerifyLogin();
    }
}

/*
 * Click handler that turns the text cursor back on in the reset screen's new-password field once
 * the user taps it.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class ResetNewPasswordFocusListener implements android.view.View.OnClickListener {

    final ResetPasswordActivity activity;

    ResetNewPasswordFocusListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.newPasswordInput.setCursorVisible(true);
    }
}

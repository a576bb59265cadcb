/*
 * Click handler that turns the text cursor back on in the reset screen's confirm-password field
 * when it is tapped, and changes nothing else.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class ResetConfirmPasswordFocusListener implements android.view.View.OnClickListener {

    final ResetPasswordActivity activity;

    ResetConfirmPasswordFocusListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmPasswordInput.setCursorVisible(true);
    }
}

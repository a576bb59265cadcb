/*
 * Submit-button handler for the reset-password screen. It always takes the static submitPassword
 * path with the trimmed fields, whatever the activity's mode, unlike the keyboard Done handler,
 * which checks for "resetpassword" mode first.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class ResetPasswordSubmitClickListener  implements android.view.View.OnClickListener{

    final ResetPasswordActivity activity;

    ResetPasswordSubmitClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String newPassword = activity.newPasswordInput.getText().toString().trim();
        String confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
        ResetPasswordActivity.submitPassword(activity, newPassword, confirmPassword);
    }
}

/*
 * Click handler that reads the new and confirm password fields, trims surrounding whitespace from
 * each, and passes both to the activity's resetPassword in that order.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class ResetPasswordClick implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetPasswordClick(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.resetPassword(this.activity.newPasswordInput.getText().toString().trim(), this.activity.confirmPasswordInput.getText().toString().trim());
    }
}

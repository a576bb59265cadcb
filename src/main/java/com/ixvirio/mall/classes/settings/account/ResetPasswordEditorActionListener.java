/*
 * Keyboard Done handler for the reset-password screen that picks one of two submit paths by the
 * activity's mode string.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ResetPasswordEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final ResetPasswordActivity activity;

    ResetPasswordEditorActionListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_DONE){
            // In "resetpassword" mode the trimmed passwords go straight to the instance method
            // resetPassword. Any other mode, including null, uses the static submitPassword, the
            // same path as the submit button. Checking for null first keeps a missing mode from
            // throwing.
            if (activity.mode != null && activity.mode.equals("resetpassword")) {
                activity.resetPassword(activity.newPasswordInput.getText().toString().trim(), activity.confirmPasswordInput.getText().toString().trim());
            }else{
                String newPassword = activity.newPasswordInput.getText().toString().trim();
                String confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
                ResetPasswordActivity.submitPassword(activity, newPassword, confirmPassword);
            }
        }
        // False leaves the event for TextView's default handling.
        return false;
    }
}

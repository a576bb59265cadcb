/*
 * Lets the keyboard's Done action submit the change-password form. It reads the old, new and
 * repeated password fields from the activity, trims each one and passes them to the activity's
 * static submitChangePassword, which is the same path the submit button takes.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ChangePasswordEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final SettingChangePasswordActivity activity;

    ChangePasswordEditorActionListener(SettingChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other IME actions, such as Next, fall through without submitting.
        if (actionId == EditorInfo.IME_ACTION_DONE){
            String old = activity.oldPasswordInput.getText().toString().trim();
            String newPass = activity.newPasswordInput.getText().toString().trim();
            String passAgain = activity.confirmPasswordInput.getText().toString().trim();
            SettingChangePasswordActivity.submitChangePassword(activity, old, newPass, passAgain);
        }
        // Returning false leaves the event unconsumed, so TextView's default editor-action
        // handling still runs.
        return false;
    }
}

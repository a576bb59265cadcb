/*
 * Submit-button handler for the change-password screen. It collects the old, new and repeated
 * passwords and hands them to SettingChangePasswordActivity.submitChangePassword, matching the
 * keyboard Done path.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class ChangePasswordSubmitClickListener implements android.view.View.OnClickListener {

    final SettingChangePasswordActivity activity;

    ChangePasswordSubmitClickListener(SettingChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //确认修改
        String old = activity.oldPasswordInput.getText().toString().trim();
        // Trimming means a password typed with leading or trailing spaces is passed on without
        // them.
        String newPass = activity.newPasswordInput.getText().toString().trim();
        String passAgain = activity.confirmPasswordInput.getText().toString().trim();

        SettingChangePasswordActivity.submitChangePassword(activity, old, newPass, passAgain);
    }
}

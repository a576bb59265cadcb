/*
 * Editor action listener that submits the name when the keyboard's done action fires, the same
 * call UserNameSubmitClick makes; both branches return false, leaving the event to default
 * handling.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.KeyEvent;
import android.widget.TextView;

class UserNameEditorActionListener implements TextView.OnEditorActionListener {
    final SettingUserNameActivity activity;

    UserNameEditorActionListener(SettingUserNameActivity settingUserNameActivity) {
        this.activity = settingUserNameActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            this.activity.submitName();
            return false;
        }
        return false;
    }
}

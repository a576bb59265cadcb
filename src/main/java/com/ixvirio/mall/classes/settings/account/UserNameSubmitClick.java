/*
 * Click handler that calls the activity's submitName, the same call the done key triggers through
 * UserNameEditorActionListener.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class UserNameSubmitClick implements View.OnClickListener {
    final SettingUserNameActivity activity;

    UserNameSubmitClick(SettingUserNameActivity settingUserNameActivity) {
        this.activity = settingUserNameActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitName();
    }
}

package com.ixvirio.mall.classes.settings.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the top bar's save button only while the name field holds more than spaces.
 */
class UserNameTextWatcher implements TextWatcher {
    final SettingUserNameActivity activity;

    UserNameTextWatcher(SettingUserNameActivity settingUserNameActivity) {
        this.activity = settingUserNameActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.topBarView.setRightButtonEnabled(editable.toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}

package com.ixvirio.mall.classes.settings.account;

import android.view.inputmethod.InputMethodManager;

class NameOrMailFocusTask implements Runnable {

    final SettingNameOrMailActivity activity;

    NameOrMailFocusTask(SettingNameOrMailActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void run() {
        activity.inputEdit.requestFocus();
        InputMethodManager inputmethodmanager = (InputMethodManager)activity.getApplicationContext().getSystemService("input_method");
        // Flag 2 is SHOW_FORCED, so the keyboard stays up until hidden explicitly.
        inputmethodmanager.showSoftInput(activity.inputEdit, InputMethodManager.SHOW_FORCED);
    }
}

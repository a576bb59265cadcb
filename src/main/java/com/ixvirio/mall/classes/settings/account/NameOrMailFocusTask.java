/*
 * Focuses the name or mail input and forces the soft keyboard open for it.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.inputmethod.InputMethodManager;

class NameOrMailFocusTask implements Runnable {

    final SettingNameOrMailActivity activity;

    NameOrMailFocusTask(SettingNameOrMailActivity nameOrMailActivity) {
        activity = nameOrMailActivity;
    }

    @Override
    public void run() {
        activity.inputEdit.requestFocus();
        // "input_method" is Context.INPUT_METHOD_SERVICE. SHOW_FORCED keeps the keyboard up until
        // it is hidden explicitly.
        InputMethodManager inputManager = (InputMethodManager)activity.getApplicationContext().getSystemService("input_method");
        inputManager.showSoftInput(activity.inputEdit, InputMethodManager.SHOW_FORCED);
    }
}

/*
 * Submits the name or mail form when the keyboard's done action fires.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.KeyEvent;
import android.widget.TextView;

class NameOrMailEditorActionListener implements TextView.OnEditorActionListener {
    final SettingNameOrMailActivity activity;

    NameOrMailEditorActionListener(SettingNameOrMailActivity nameOrMailActivity) {
        activity = nameOrMailActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE. Returning false still lets the system apply its default
        // handling.
        if (actionId == 6) {
            activity.submit();
        }
        return false;
    }
}

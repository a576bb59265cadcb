package com.ixvirio.mall.classes.settings.account;

import android.view.KeyEvent;
import android.widget.TextView;

class NameOrMailEditorActionListener implements TextView.OnEditorActionListener {
    final SettingNameOrMailActivity activity;

    NameOrMailEditorActionListener(SettingNameOrMailActivity settingnameormailactivity) {
        activity = settingnameormailactivity;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        // Action 6 is IME_ACTION_DONE. Returning false still lets the default handling run.
        if (i == 6) {
            activity.submit();
        }
        return false;
    }
}

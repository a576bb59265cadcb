package com.ixvirio.mall.classes.login;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Handles the keyboard action on both login fields.
 */
class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        if (textview == activity.emailEdit)
            activity.passwordEdit.requestFocus();
        else
            activity.attemptLogin();
        return true;
    }
}

/*
 * Handles the keyboard action key for both login fields: on the email field it moves focus to the
 * password field, on any other it tries to log in, consuming the action.
 */
package com.ixvirio.mall.classes.login;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v == activity.emailEdit)
            activity.passwordEdit.requestFocus();
        else
            activity.attemptLogin();
        return true;
    }
}

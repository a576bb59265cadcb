/*
 * Runs LoginActivity.attemptLogin when the login button is tapped, the same path the password
 * field's action key takes.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        activity.attemptLogin();
    }
}

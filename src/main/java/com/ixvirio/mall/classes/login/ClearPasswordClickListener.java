/*
 * Empties LoginActivity's password field when its clear button is tapped, leaving the email field
 * and visibility state alone.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ClearPasswordClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        activity.passwordEdit.setText("");
    }
}

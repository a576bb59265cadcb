/*
 * Opens fast registration from LoginActivity when tapped; an OK result from that screen then
 * closes the login screen too.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

class FastRegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    FastRegisterClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        activity.openFastRegister();
    }
}

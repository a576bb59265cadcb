/*
 * Shows the phone field's cursor once the field is tapped, because VerifyLoginActivity hides that
 * cursor when it sets up its listeners.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

class PhoneFieldClickListener implements View.OnClickListener {
    final VerifyLoginActivity activity;

    PhoneFieldClickListener(VerifyLoginActivity verifyLoginActivity) {
        activity = verifyLoginActivity;
    }

    @Override
    public void onClick(View view) {
        activity.phoneEdit.setCursorVisible(true);
    }
}

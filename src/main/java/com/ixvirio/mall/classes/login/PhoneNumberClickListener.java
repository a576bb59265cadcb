/*
 * Reads the phone field, removes every space and any other leading or trailing whitespace, and
 * passes the result to onSendCodeClicked; for example "12 34 56" becomes "123456".
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

class PhoneNumberClickListener implements View.OnClickListener {
    final   VerifyLoginActivity activity;

            PhoneNumberClickListener(VerifyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText()
                .toString()
                .replace(" ", "")
                .trim();
        activity.onSendCodeClicked(phone);
    }
}

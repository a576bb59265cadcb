/*
 * Clears the phone number field on VerifyLoginActivity when the attached view is clicked, by
 * setting its text to an empty string.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final   VerifyLoginActivity activity;

            ClearTextClickListener(VerifyLoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.phoneEdit.setText("");
    }
}

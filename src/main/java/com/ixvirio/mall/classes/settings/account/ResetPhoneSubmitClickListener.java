/*
 * Submit handler that reads the entered phone number and passes it to the activity's static
 * submitPhoneNumber.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class ResetPhoneSubmitClickListener implements android.view.View.OnClickListener {

    final ResetPasswordByPhoneNumActivity activity;

    ResetPhoneSubmitClickListener(ResetPasswordByPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only spaces are removed, so "123 4567 8901" becomes "12345678901" and any other
        // separators stay.
        String phoneNumber = activity.phoneInput.getText().toString().replace(" ", "");
        ResetPasswordByPhoneNumActivity.submitPhoneNumber(activity, phoneNumber);
    }
}

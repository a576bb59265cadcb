/*
 * Reads the phone field, removes every space and trims the rest, so "123 4567 8901" becomes
 * "12345678901", then hands that to checkPhoneAndConfirm.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

class PhoneSubmitClickListener implements View.OnClickListener {

    final FastRegisterActivity activity;

    PhoneSubmitClickListener(FastRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString().replace(" ", "").trim();
        activity.checkPhoneAndConfirm(phone);
    }

}

/*
 * Click handler that sends the phone field's text to the activity's checkPhone untrimmed, so any
 * leading or trailing spaces stay in the value checked.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class PhoneInputSubmitClick implements View.OnClickListener {
    final SettingPhoneInputActivity activity;

    PhoneInputSubmitClick(SettingPhoneInputActivity settingPhoneInputActivity) {
        this.activity = settingPhoneInputActivity;
    }

    @Override
    public void onClick(View v) {
        String string = this.activity.phoneInput.getText().toString();
        this.activity.checkPhone(string);
    }
}

/*
 * Click handler that passes back navigation to the activity's goBack, so the back logic lives in
 * the activity rather than here.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class PhoneInputBackClick implements View.OnClickListener {
    final SettingPhoneInputActivity activity;

    PhoneInputBackClick(SettingPhoneInputActivity settingPhoneInputActivity) {
        this.activity = settingPhoneInputActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goBack();
    }
}

/*
 * Forwards a tap to the phone screen's bindPhone, which holds the binding steps.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class PhoneBindClick implements View.OnClickListener {
    final SettingPhoneActivity activity;

    PhoneBindClick(SettingPhoneActivity phoneActivity) {
        activity = phoneActivity;
    }

    @Override
    public void onClick(View view) {
        activity.bindPhone();
    }
}

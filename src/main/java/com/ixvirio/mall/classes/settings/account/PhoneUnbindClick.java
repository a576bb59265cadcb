/*
 * Forwards a tap to the phone screen's unbindPhone, which holds the unbinding steps.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class PhoneUnbindClick implements View.OnClickListener {
    final SettingPhoneActivity activity;

    PhoneUnbindClick(SettingPhoneActivity phoneActivity) {
        activity = phoneActivity;
    }

    @Override
    public void onClick(View view) {
        activity.unbindPhone();
    }
}

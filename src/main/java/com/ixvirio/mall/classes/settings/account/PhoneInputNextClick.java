/*
 * Click handler that either leaves the page at once or asks the user first.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class PhoneInputNextClick implements View.OnClickListener {
    final SettingPhoneInputActivity activity;

    PhoneInputNextClick(SettingPhoneInputActivity settingPhoneInputActivity) {
        this.activity = settingPhoneInputActivity;
    }

    @Override
    public void onClick(View v) {
        // A bound phone or no code request leaves at once; a requested but unbound number shows
        // the give-up dialog.
        if (this.activity.phoneBound || this.activity.requestedPhone == null) {
            this.activity.finishPage();
        } else {
            this.activity.showGiveUpDialog();
        }
    }
}

/*
 * Click handler that asks the activity for a new code for the phone it already holds, reading that
 * field at click time.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class VerifyPhoneRefreshClick implements View.OnClickListener {
    final SettingPhoneVerifyActivity activity;

    VerifyPhoneRefreshClick(SettingPhoneVerifyActivity settingPhoneVerifyActivity) {
        this.activity = settingPhoneVerifyActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.requestCode(this.activity.phone);
    }
}

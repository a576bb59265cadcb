/*
 * Click handler that hands the click to the activity's showCancelWaitDialog instead of finishing
 * the activity itself.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class VerifyPhoneFinishClick implements View.OnClickListener {
    final SettingPhoneVerifyActivity activity;

    VerifyPhoneFinishClick(SettingPhoneVerifyActivity settingPhoneVerifyActivity) {
        this.activity = settingPhoneVerifyActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showCancelWaitDialog();
    }
}

/*
 * Click handler that empties the activity's verification code field by clearing its Editable in
 * place, so the field and its listeners stay attached.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class ClearVerifyCodeClick implements View.OnClickListener {
    final SettingPhoneInputActivity activity;

    ClearVerifyCodeClick(SettingPhoneInputActivity settingPhoneInputActivity) {
        this.activity = settingPhoneInputActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.codeInput.getText().clear();
    }
}

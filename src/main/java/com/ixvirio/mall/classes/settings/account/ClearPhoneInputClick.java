/*
 * Click handler that empties the text of the activity's phone input field through its Editable,
 * keeping the same view and its listeners.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class ClearPhoneInputClick implements View.OnClickListener {
    final SettingPhoneInputActivity activity;

    ClearPhoneInputClick(SettingPhoneInputActivity settingPhoneInputActivity) {
        this.activity = settingPhoneInputActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.phoneInput.getText().clear();
    }
}

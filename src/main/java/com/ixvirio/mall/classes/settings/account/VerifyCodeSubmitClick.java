/*
 * Click handler that validates the code field and binds the requested phone with it.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.utils.StringValidator;

class VerifyCodeSubmitClick implements View.OnClickListener {
    final SettingPhoneInputActivity activity;

    VerifyCodeSubmitClick(SettingPhoneInputActivity settingPhoneInputActivity) {
        this.activity = settingPhoneInputActivity;
    }

    @Override
    public void onClick(View v) {
        // Unlike VerifyCodeCheckClick, the text is not trimmed, so a code with a trailing space
        // reaches the isNumeric check as is.
        String string = this.activity.codeInput.getText().toString();
        if (string == null || string.length() <= 0 || !StringValidator.isNumeric(string)) {
            HintDialog.createErrorHint(this.activity, R.string.setting_phone_verify_error, 1500L);
        } else {
            this.activity.bindPhone(string, this.activity.requestedPhone);
        }
        // Cleared after both outcomes, so a rejected code must be typed again in full.
        this.activity.codeInput.getText().clear();
    }
}

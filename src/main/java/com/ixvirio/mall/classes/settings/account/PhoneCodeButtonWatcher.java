/*
 * Text watcher that keeps the get-code button and the phone clear button in step with whether the
 * watched field holds any text. Only onTextChanged acts; the other two callbacks are empty.
 */
package com.ixvirio.mall.classes.settings.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixvirio.mall.R;

class PhoneCodeButtonWatcher implements TextWatcher {
    final SettingPhoneInputActivity activity;

    PhoneCodeButtonWatcher(SettingPhoneInputActivity settingPhoneInputActivity) {
        this.activity = settingPhoneInputActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // An empty field makes the button unclickable and gives it phone_code_text_color.
        if (charSequence.length() > 0) {
            // Any non-empty text, even a single space, enables the button, shows the clear button
            // and turns the button text title_bar_blue_color; no format check happens here.
            this.activity.getCodeButton.setClickable(true);
            this.activity.phoneClearButton.setVisibility(View.VISIBLE);
            this.activity.getCodeButton.setTextColor(this.activity.getResources().getColor(R.color.title_bar_blue_color));
        } else {
            this.activity.getCodeButton.setClickable(false);
            this.activity.phoneClearButton.setVisibility(View.GONE);
            this.activity.getCodeButton.setTextColor(this.activity.getResources().getColor(R.color.phone_code_text_color));
        }
    }
}

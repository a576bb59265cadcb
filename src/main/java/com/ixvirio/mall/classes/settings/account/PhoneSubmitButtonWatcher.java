/*
 * Text watcher that toggles the submit button and the code clear button on whether the watched
 * field is empty; only onTextChanged does any work.
 */
package com.ixvirio.mall.classes.settings.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ImageLoader;

class PhoneSubmitButtonWatcher implements TextWatcher {
    final SettingPhoneInputActivity activity;

    PhoneSubmitButtonWatcher(SettingPhoneInputActivity settingPhoneInputActivity) {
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
        // Any length above zero enables submit with the green background, so one typed character
        // is enough; the content itself is not checked here.
        if (charSequence.length() > 0) {
            this.activity.submitButton.setBackgroundResource(R.drawable.common_btn_green);
            this.activity.submitButton.setClickable(true);
            this.activity.codeClearButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.codeClearButton.setVisibility(View.GONE);
            // The disabled look is built from the activity's disabledBackground through
            // ImageLoader rather than from a drawable resource.
            this.activity.submitButton.setBackgroundDrawable(ImageLoader.createDrawable(this.activity.disabledBackground));
            this.activity.submitButton.setClickable(false);
        }
    }
}

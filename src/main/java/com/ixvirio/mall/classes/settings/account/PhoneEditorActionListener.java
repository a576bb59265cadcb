/*
 * Editor action listener that runs the activity's phone check when the keyboard's next action
 * fires, returning false in every case so the default action still runs.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.KeyEvent;
import android.widget.TextView;

class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    final SettingPhoneInputActivity activity;

    PhoneEditorActionListener(SettingPhoneInputActivity settingPhoneInputActivity) {
        this.activity = settingPhoneInputActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 5 is EditorInfo.IME_ACTION_NEXT
        if (actionId == 5) {
            String string;
            // Trimmed here, while PhoneInputSubmitClick passes the raw text.
            string = this.activity.phoneInput.getText().toString().trim();
            this.activity.checkPhone(string);
            return false;
        }
        return false;
    }
}

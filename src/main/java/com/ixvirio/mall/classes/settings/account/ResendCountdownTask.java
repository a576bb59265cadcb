/*
 * Runnable that ticks the resend countdown on the activity's get-code button once a second by
 * reposting itself on the activity's handler.
 */
package com.ixvirio.mall.classes.settings.account;

import com.ixvirio.mall.R;

class ResendCountdownTask implements Runnable {
    final SettingPhoneInputActivity activity;

    ResendCountdownTask(SettingPhoneInputActivity settingPhoneInputActivity) {
        this.activity = settingPhoneInputActivity;
    }

    @Override
    public void run() {
        // A null button stops the loop, because nothing is reposted.
        if (this.activity.getCodeButton != null) {
            // Decremented before display, so a run starting from 60 shows 59 first and the
            // sixtieth run reaches 0.
            this.activity.countdown--;
            this.activity.getCodeButton.setText(String.valueOf(this.activity.countdown) + this.activity.getString(R.string.second));
            if (this.activity.countdown <= 0) {
                // countdown finished: allow requesting a new code and reset the timer
                this.activity.getCodeButton.setClickable(true);
                this.activity.getCodeButton.setText(this.activity.getString(R.string.setting_phone_reget_verify_code));
                this.activity.countdown = 60;
            } else {
                this.activity.handler.postDelayed(this, 1000L);
            }
        }
    }
}

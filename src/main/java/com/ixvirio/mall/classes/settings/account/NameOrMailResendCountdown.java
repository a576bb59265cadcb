/*
 * Counts down the 60-second wait before a verification mail can be resent, rewriting the resend
 * label once a second through the activity's handler. When the wait is over it re-enables the
 * button with its green background and shows the top bar's right button.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.R;

class NameOrMailResendCountdown implements Runnable {

    final SettingNameOrMailActivity activity;

    NameOrMailResendCountdown(SettingNameOrMailActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void run() {
        // Example: a mail sent 12.5 s ago gives 12, so the label ends in (48) and the task posts
        // itself again.
        long seconds = (System.currentTimeMillis() - activity.sendTime) / 1000L;
        if (seconds < 60L) {
            activity.resendButton.setText((new StringBuilder()).append(activity.getString(R.string.setting_email_resend_verify)).append("(").append(60L - seconds).append(")").toString());
            activity.handler.postDelayed(this, 1000L);
        } else {
            activity.resendButton.setEnabled(true);
            activity.resendButton.setText(R.string.setting_email_resend_verify);
            activity.resendButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.common_btn_green));
            activity.topBarView.setRightButtonVisibility(View.VISIBLE);
        }
    }
}

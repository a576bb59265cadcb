/*
 * Click handler for the logout button in the auth dialog: it dismisses the dialog first, then
 * passes the activity to SettingsActivity.logout.
 */
package com.ixvirio.mall.classes.common;

import android.view.View;

import com.ixvirio.mall.classes.settings.SettingsActivity;

/**
 * 设置
 * 点击登出
 */
class SettingsClickListener implements View.OnClickListener {
    final BaseActivity activity;

    SettingsClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.authDialog.dismiss();
        SettingsActivity.logout(this.activity);
    }
}

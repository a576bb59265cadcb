/*
 * Opens SettingAlertActivity from the main settings screen on click, through the held
 * SettingsActivity's navigateTo method.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * 设置主界面（提醒项目点击事件）
 */
class SettingsAlertClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsAlertClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.navigateTo(SettingAlertActivity.class);
    }

}

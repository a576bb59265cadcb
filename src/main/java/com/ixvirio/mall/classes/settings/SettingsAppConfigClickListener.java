/*
 * Opens SettingAppConfigActivity from the main settings screen on click, through the navigateTo
 * method of the SettingsActivity it holds.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * 设置主界面（APP设置项目点击事件）
 */
class SettingsAppConfigClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsAppConfigClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.navigateTo(SettingAppConfigActivity.class);
    }

}

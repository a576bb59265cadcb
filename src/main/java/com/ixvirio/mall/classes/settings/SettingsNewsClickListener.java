/*
 * Opens SettingNewsActivity from the main settings screen on click, through the held
 * SettingsActivity's navigateTo method.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * 设置主界面（消息项目点击事件）
 */
class SettingsNewsClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsNewsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.navigateTo(SettingNewsActivity.class);
    }

}

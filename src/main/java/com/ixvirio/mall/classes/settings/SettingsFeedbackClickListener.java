/*
 * Opens SettingFeedbackActivity from the main settings screen on click, through the navigateTo
 * method of the held SettingsActivity.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * 设置主界面（意见反馈项目点击事件）
 */
class SettingsFeedbackClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsFeedbackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.navigateTo(SettingFeedbackActivity.class);
    }

}

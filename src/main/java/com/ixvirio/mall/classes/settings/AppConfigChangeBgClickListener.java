/*
 * Opens ChangeBgActivity from the app settings screen on click, using navigateTo on the
 * SettingAppConfigActivity held by this listener.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.chat.ChangeBgActivity;

/**
 * APP设置界面（更换聊天背景事件）
 */
class AppConfigChangeBgClickListener implements View.OnClickListener {

    final SettingAppConfigActivity activity;

    AppConfigChangeBgClickListener(SettingAppConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.navigateTo(ChangeBgActivity.class);
    }

}

/*
 * Forwards a click on an app settings item to toggleAudioMode on the SettingAppConfigActivity
 * given at construction.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * APP设置界面（项目点击事件）
 */
class AppConfigPrimaryClickListener implements View.OnClickListener {

    final SettingAppConfigActivity activity;

    AppConfigPrimaryClickListener(SettingAppConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleAudioMode();
    }

}

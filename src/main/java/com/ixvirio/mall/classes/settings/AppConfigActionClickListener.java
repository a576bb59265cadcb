/*
 * Forwards a click on the app settings screen to showClearCacheDialog on the
 * SettingAppConfigActivity supplied to the constructor.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * APP设置界面（其它项目点击事件）
 */
class AppConfigActionClickListener implements View.OnClickListener {

    final SettingAppConfigActivity activity;

    AppConfigActionClickListener(SettingAppConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showClearCacheDialog();
    }

}

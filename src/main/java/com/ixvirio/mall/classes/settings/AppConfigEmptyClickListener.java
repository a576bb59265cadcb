/*
 * Click listener for the app settings screen whose onClick body is empty, so its clicks do
 * nothing.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * APP设置界面（空事件）
 */
class AppConfigEmptyClickListener implements View.OnClickListener {

    final SettingAppConfigActivity activity;

    AppConfigEmptyClickListener(SettingAppConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }

}

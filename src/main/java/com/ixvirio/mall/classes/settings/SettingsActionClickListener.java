/*
 * Forwards a click on the main settings screen's logout item to SettingsActivity.showLogoutDialog.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * 设置主界面（登出项目点击事件）
 */
class SettingsActionClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsActionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showLogoutDialog();
    }

}

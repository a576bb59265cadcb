/*
 * Confirm handler for unbinding a share platform. It removes the platform's stored account,
 * refreshes the bind states shown on SettingShareActivity, and then dismisses the dialog.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import cn.sharesdk.framework.Platform;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * 分享设置页（取消分享平台绑定事件）
 */
class ShareLogoutClickListener implements View.OnClickListener {

    final SettingShareActivity activity;
    final Platform platform;
    final ConfirmDialog dialog;

    ShareLogoutClickListener(SettingShareActivity activity, Platform platform, ConfirmDialog dialog) {
        this.activity = activity;
        this.platform = platform;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.platform.removeAccount();
        // The refresh runs after removeAccount, so the screen reflects the platform as it is once
        // unbound.
        this.activity.refreshBindStates();
        this.dialog.dismiss();
    }

}

/*
 * Cancel button handler for the logout confirmation. It only dismisses the ConfirmDialog it was
 * built with, so the account is left untouched and no request is sent.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * 登出取消事件
 */
class SettingsDismissClickListener implements View.OnClickListener {

    final SettingsActivity activity;
    final ConfirmDialog dialog;

    SettingsDismissClickListener(SettingsActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}

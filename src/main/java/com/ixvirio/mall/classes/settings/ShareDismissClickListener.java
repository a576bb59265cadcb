/*
 * Cancel handler for the unbind confirmation on the share settings screen. It dismisses the
 * ConfirmDialog and leaves the platform binding as it was.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * 分享设置页（关闭解绑确认框事件）
 */
class ShareDismissClickListener implements View.OnClickListener {

    final SettingShareActivity activity;
    final ConfirmDialog dialog;

    ShareDismissClickListener(SettingShareActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}

/*
 * Confirm handler for the update dialog. It dismisses the dialog, then starts the update with the
 * URL captured when the dialog was built, rather than reading updateUrl from the activity.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * 版本更新界面（前往更新事件）
 */
class UpdateConfirmClickListener implements View.OnClickListener {

    final UpdateActivity activity;
    final String url;
    final ConfirmDialog dialog;

    UpdateConfirmClickListener(UpdateActivity activity, ConfirmDialog dialog, String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        UpdateActivity.startUpdate(this.activity, this.url);
    }

}

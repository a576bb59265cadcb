/*
 * Cancel handler for the update dialog. It only dismisses the ConfirmDialog, so no update starts
 * and the screen stays as it was.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * 版本更新界面（取消更新事件）
 */
class UpdateDismissClickListener implements View.OnClickListener {

    final UpdateActivity activity;
    final ConfirmDialog dialog;

    UpdateDismissClickListener(UpdateActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}

/*
 * Cancel-button handler for a ConfirmDialog on NotificationActivity; it only dismisses the dialog,
 * so no notification is changed.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class NotificationDismissClickListener implements View.OnClickListener {
    final NotificationActivity activity;
    final ConfirmDialog dialog;

    NotificationDismissClickListener(NotificationActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

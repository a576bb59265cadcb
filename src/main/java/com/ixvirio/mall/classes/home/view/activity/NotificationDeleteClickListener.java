/*
 * Confirm-button handler for deleting one notification. It closes the dialog, then asks
 * NotificationActivity's presenter to delete the item at the list position captured when the
 * listener was built.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class NotificationDeleteClickListener implements View.OnClickListener {
    final NotificationActivity activity;
    final ConfirmDialog dialog;
    final int position;

    NotificationDeleteClickListener(NotificationActivity activity, ConfirmDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.presenter.deleteItem(position);
    }
}

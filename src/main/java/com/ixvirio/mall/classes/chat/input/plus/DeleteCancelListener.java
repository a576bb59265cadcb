/*
 * Handles the cancel button of the delete confirmation built in StatusFragment.confirmDelete. It
 * only dismisses the dialog, so the status list and edit mode stay as they were.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DeleteCancelListener implements View.OnClickListener {

    final StatusFragment owner;
    final ConfirmDialog dialog;

    DeleteCancelListener(StatusFragment StatusFragment1 , ConfirmDialog confirmDialog) {
        super();
        owner = StatusFragment1;
        dialog = confirmDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}

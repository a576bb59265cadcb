/*
 * Cancel button of the delete confirmation dialog built by DeleteClickListener; it only dismisses
 * that dialog and leaves the message untouched.
 */
package com.ixvirio.mall.classes.chat;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class CancelDeleteListener implements View.OnClickListener {
    final DeleteClickListener parent;
    final ConfirmDialog       dialog;

    CancelDeleteListener(DeleteClickListener parent,
            ConfirmDialog dialog) {
        super();
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
};

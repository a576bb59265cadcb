/*
 * Handles the OK button of the delete confirmation. It dismisses the dialog first, then passes the
 * captured status to StatusFragment.deleteItem, which removes it, rebuilds the pages and may leave
 * edit mode.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.model.onekey.OnekeyStatus;

class DeleteConfirmListener implements View.OnClickListener {

    final StatusFragment owner;
    final ConfirmDialog dialog;
    final OnekeyStatus item;

    DeleteConfirmListener(StatusFragment StatusFragment1 , ConfirmDialog dialog1 ,
            OnekeyStatus item) {
        super();
        owner = StatusFragment1;
        dialog = dialog1;
        this.item = item;
    }

    public void onClick(View view) {
        dialog.dismiss();
        owner.deleteItem(item);
    }
}

/*
 * Confirm-button handler for a ConfirmDialog about an order group. It asks OrderListAdapter to
 * confirm receipt of that group, then dismisses the dialog.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.street.model.OrderGroup;

class GroupDialogConfirmListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final Context context;
    final OrderGroup group;
    final ConfirmDialog dialog;

    GroupDialogConfirmListener(OrderListAdapter orderListAdapter, Context context, OrderGroup orderGroup, ConfirmDialog confirmDialog) {
        this.owner = orderListAdapter;
        this.context = context;
        this.group = orderGroup;
        this.dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        // Confirming runs before dismissal, using the context and group captured when the listener
        // was built.
        this.owner.confirmReceive(this.context, this.group);
        this.dialog.dismiss();
    }
}

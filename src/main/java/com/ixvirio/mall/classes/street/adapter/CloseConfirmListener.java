/*
 * OK-button handler for the close-order dialog from OrderListAdapter.showCloseDialog. A click
 * starts the close request for the bound order group through the adapter and then dismisses the
 * dialog; CloseOrderCallback changes the list later.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.street.model.OrderGroup;

class CloseConfirmListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderGroup group;
    final ConfirmDialog confirmDialog;

    CloseConfirmListener(OrderListAdapter a, OrderGroup g, ConfirmDialog cd) {
        adapter = a;
        group = g;
        confirmDialog = cd;
    }

    @Override
    public void onClick(View v) {
        adapter.closeOrder(group);
        confirmDialog.dismiss();
    }
}

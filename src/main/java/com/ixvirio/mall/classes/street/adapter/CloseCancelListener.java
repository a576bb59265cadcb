/*
 * Cancel-button handler for the close-order dialog built in OrderListAdapter.showCloseDialog. A
 * click only dismisses that dialog and leaves the order and the list untouched.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class CloseCancelListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final ConfirmDialog confirmDialog;

    CloseCancelListener(OrderListAdapter a, ConfirmDialog cd) {
        adapter = a;
        confirmDialog = cd;
    }

    @Override
    public void onClick(View v) {
        confirmDialog.dismiss();
    }
}

/*
 * Handles the OK button of the confirm-receipt dialog that
 * StreetOrderActionHandler.showReceiptDialog builds. A click sends the receipt request for the
 * captured order, then dismisses the dialog.
 */
package com.ixvirio.mall.classes.street.detail;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.street.model.OrderGroup;

class ReceiptConfirmListener implements View.OnClickListener {
    final Context context;
    final OrderGroup order;
    final ConfirmDialog dialog;
    final StreetOrderActionHandler handler;

    ReceiptConfirmListener(StreetOrderActionHandler handler, Context context, OrderGroup order, ConfirmDialog dialog) {
        this.handler = handler;
        this.context = context;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The request starts first, so the progress dialog replaces this one without a gap.
        handler.requestReceipt(context, order);
        dialog.dismiss();
    }
}

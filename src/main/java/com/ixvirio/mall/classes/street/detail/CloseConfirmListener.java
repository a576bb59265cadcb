/*
 * Handles the OK button of the close-order dialog that StreetOrderActionHandler.showCloseDialog
 * builds. A click starts the close request for the captured order and context, then dismisses the
 * dialog.
 */
package com.ixvirio.mall.classes.street.detail;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.street.model.OrderGroup;

class CloseConfirmListener implements View.OnClickListener {
    final StreetOrderActionHandler handler;
    final Context context;
    final OrderGroup order;
    final ConfirmDialog dialog;

    CloseConfirmListener(StreetOrderActionHandler handler, Context context, OrderGroup order, ConfirmDialog dialog) {
        this.handler = handler;
        this.context = context;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The request is started first, so the progress dialog that requestClose shows is already
        // up when this dialog goes away.
        handler.requestClose(context, order);
        dialog.dismiss();
    }
}

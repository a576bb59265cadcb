/*
 * Handles the Delete button of the dialog that StreetOrderActionHandler.showDeleteDialog builds. A
 * click starts the delete request for the captured order and context, then dismisses the dialog.
 */
package com.ixvirio.mall.classes.street.detail;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.street.model.OrderGroup;

class DeleteConfirmListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final Context context;
    final StreetOrderActionHandler handler;
    final OrderGroup order;

    DeleteConfirmListener(StreetOrderActionHandler handler, Context context, OrderGroup order, ConfirmDialog dialog) {
        this.handler = handler;
        this.context = context;
        this.order = order;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The request is sent before the dismiss, so the progress dialog is already showing when
        // the confirmation closes.
        handler.requestDelete(context, order);
        dialog.dismiss();
    }


}

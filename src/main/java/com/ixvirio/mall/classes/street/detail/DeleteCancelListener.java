/*
 * Dismisses the delete-order confirmation dialog when its cancel button is pressed, so no delete
 * request is sent and the order stays in place.
 */
package com.ixvirio.mall.classes.street.detail;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DeleteCancelListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final StreetOrderActionHandler handler;

    DeleteCancelListener(StreetOrderActionHandler handler, ConfirmDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

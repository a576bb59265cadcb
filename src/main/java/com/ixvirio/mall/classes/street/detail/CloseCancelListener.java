/*
 * Dismisses the close-order confirmation dialog when its cancel button is pressed, so no close
 * request is sent and the order stays as it was.
 */
package com.ixvirio.mall.classes.street.detail;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class CloseCancelListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final StreetOrderActionHandler handler;

    CloseCancelListener(StreetOrderActionHandler handler, ConfirmDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Closes the SKU dialog through its animated dismiss and sets cancelled, so notifyConfirm will not
 * report a confirmation.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

/**
 * CloseClickListener
 *
 */
class CloseClickListener implements View.OnClickListener {
    final SkuSelectDialog dialog;

    CloseClickListener(SkuSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.cancelled = true;
    }
}

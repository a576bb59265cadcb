/*
 * Handles the confirm button of SkuSelectDialog. Without a chosen SKU it shows the dialog's
 * current hint text for 1.5 seconds. Otherwise, with a positive quantity, it dismisses the dialog
 * and clears cancelled so notifyConfirm will pass the choice on.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.utils.LogUtil;

/**
 * ConfirmClickListener.java
 */
class ConfirmClickListener implements View.OnClickListener {
    final SkuSelectDialog dialog;

    ConfirmClickListener(SkuSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (dialog.selectedSku == null) {
            HintDialog.createHint(dialog.context, dialog.hintText, 1500L);
            return;
        }

        if (dialog.quantity > 0) {
            LogUtil.debug(" sku = " + dialog.selectedSku.getKey());
            dialog.dismiss();
            dialog.cancelled = false;
        }
    }
}

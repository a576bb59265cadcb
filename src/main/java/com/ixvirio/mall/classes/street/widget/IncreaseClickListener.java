/*
 * Raises the SKU dialog's quantity by one up to a cap and shows a hint when the cap is hit. When
 * no SKU is chosen yet, it shows the dialog's hint text instead. The cap is the product's order
 * limit only when that limit is positive and below the chosen SKU's stock; otherwise the cap is
 * the stock.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.utils.LogUtil;

/**
 * IncreaseClickListener.java
 */
class IncreaseClickListener implements View.OnClickListener {
    final SkuSelectDialog dialog;

    IncreaseClickListener(SkuSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {


        if (dialog.selectedSku == null) {
            HintDialog.createHint(dialog.context, dialog.hintText, 1500L);
            return;
        }

        if (dialog.product.getOrderLimit() > 0) {
            // Example: limit 3 and stock 10 cap at 3, and a fourth tap shows the limit message.
            // Limit 5 and stock 2 go to the else branch, cap at 2 and show the stock hint.
            if (dialog.product.getOrderLimit() < dialog.selectedSku.getQuantity()) {
                int number = dialog.quantity + 1;
                if (number <= dialog.product.getOrderLimit()) {
                    dialog.quantity++;
                    dialog.countText.setText(String.valueOf(dialog.quantity));
                    LogUtil.debug("================mProduct.getOrderLimit() "+dialog.product.getOrderLimit()+" "+dialog.quantity);
                } else {
                    // The limit string is a format pattern that takes the order limit as its
                    // argument.
                    String hint = String.format(dialog.getContext().getResources().getString(R.string.street_product_sku_limit),dialog.product.getOrderLimit());
                    HintDialog.createHint(dialog.context, hint, 1500L);
                }
            } else {
                int number = dialog.quantity + 1;
                if (number <= dialog.selectedSku.getQuantity()) {
                    dialog.quantity++;
                    dialog.countText.setText(String.valueOf(dialog.quantity));
                    LogUtil.debug("================mSelectSku.getQuantity() "+dialog.selectedSku.getQuantity()+" "+dialog.quantity);
                } else {
                    HintDialog.showHint(dialog.context, R.string.street_product_store_count_noenough, 1500L);
                }
            }

        } else {
            int number = dialog.quantity + 1;
            if (number <= dialog.selectedSku.getQuantity()) {
                dialog.quantity++;
                dialog.countText.setText(String.valueOf(dialog.quantity));
                LogUtil.debug("================mSelectSku.getQuantity() "+dialog.selectedSku.getQuantity()+" "+dialog.quantity);
            } else {
                HintDialog.showHint(dialog.context, R.string.street_product_store_count_noenough, 1500L);
            }
        }

    }
}

/*
 * Passes the SKU and quantity confirmed in the SKU selection dialog on to the product detail
 * screen's onSkuConfirmed. The product and the preselected flag the dialog reports are not passed
 * on.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.street.model.ProductInfo;
import com.ixvirio.mall.classes.street.model.Sku;
import com.ixvirio.mall.classes.street.widget.SkuSelectDialog;

class DetailSkuConfirmListener implements SkuSelectDialog.OnSkuConfirmListener {

    final StreetProductDetailActivity activity;

    DetailSkuConfirmListener(StreetProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ProductInfo product, Sku sku, int quantity, boolean preselected) {
        // Only the sku and quantity go on; product and preselected are ignored here.
        activity.onSkuConfirmed(sku, quantity);
    }
}

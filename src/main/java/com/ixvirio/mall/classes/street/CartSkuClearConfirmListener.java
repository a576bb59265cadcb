/*
 * Confirms clearing the cart item held on the activity by passing null as the presenter's first
 * argument, then closes the dialog.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class CartSkuClearConfirmListener implements View.OnClickListener {

    final StreetCartActivity activity;

    CartSkuClearConfirmListener(StreetCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is removed unless a pending item with a SKU exists, but the dialog below is
        // still dismissed.
        if (activity.pendingCartItem != null && activity.pendingCartItem.getSku() != null) {
            activity.presenter.removeItem(null, activity.pendingCartItem);
        }
        activity.deleteDialog.dismiss();

    }

}

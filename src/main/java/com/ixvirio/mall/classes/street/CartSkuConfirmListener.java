/*
 * Confirms removal of the activity's pending cart item, passing the pending valid item along to
 * the presenter, then closes the dialog.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class CartSkuConfirmListener implements View.OnClickListener {

    final StreetCartActivity activity;

    CartSkuConfirmListener(StreetCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Removal needs a pending item with a non-null SKU, but the dismissal below runs in every
        // case.
        if (activity.pendingCartItem != null && activity.pendingCartItem.getSku() != null) {
            activity.presenter.removeItem(activity.pendingValidItem, activity.pendingCartItem);
        }
        activity.deleteDialog.dismiss();
    }

}

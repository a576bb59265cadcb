/*
 * Dismisses the cart activity's delete dialog on click without removing any item, so the cart
 * stays as it was.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class CartSkuCancelListener implements View.OnClickListener {

    final StreetCartActivity activity;

    CartSkuCancelListener(StreetCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();

    }

}

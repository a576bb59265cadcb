/*
 * Reports a click on a store's cart header to the store view's listener as a seller click, passing
 * sellerAuthor and the clicked view. It is skipped when no listener is set.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.view.View;

class SnackStoreCartItemListener implements View.OnClickListener {
    final SnackStoreCartView storeCartView;

    SnackStoreCartItemListener(SnackStoreCartView storeCartView) {
        this.storeCartView = storeCartView;
    }

    @Override
    public void onClick(View view) {
        if (storeCartView.listener != null) {
            storeCartView.listener.onSellerClicked(storeCartView.sellerAuthor, view);
        }
    }
}

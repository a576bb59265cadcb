/*
 * Click handler that switches the owning buy-product view's memo into editable mode on every
 * click.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class BuyProductClickListener implements View.OnClickListener {
    final StreetBuyProductView owner;

    BuyProductClickListener(StreetBuyProductView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        owner.setMemoEditable(true);
    }
}

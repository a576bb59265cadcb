/*
 * Click handler for the left product slot: it reports the owner's leftProduct to its listener, and
 * ignores the click if either of them is null.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class HomeProductFirstClickListener implements View.OnClickListener {
    final StreetHomeProductView owner;

    HomeProductFirstClickListener(StreetHomeProductView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null && owner.leftProduct != null) {
            owner.listener.onProductClick(owner.leftProduct);
        }
    }
}

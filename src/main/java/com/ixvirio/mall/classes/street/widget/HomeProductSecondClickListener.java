/*
 * Click handler for the right product slot: it reports the owner's rightProduct to its listener,
 * and ignores the click if either of them is null.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class HomeProductSecondClickListener implements View.OnClickListener {
    final StreetHomeProductView owner;

    HomeProductSecondClickListener(StreetHomeProductView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null && owner.rightProduct != null) {
            owner.listener.onProductClick(owner.rightProduct);
        }
    }
}

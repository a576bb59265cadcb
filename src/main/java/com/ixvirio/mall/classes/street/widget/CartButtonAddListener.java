/*
 * Click handler that relays a click to the owning cart button's listener as onCartClick, and does
 * nothing while no listener is set.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class CartButtonAddListener implements View.OnClickListener {
    final StreetCartButton owner;

    CartButtonAddListener(StreetCartButton button) {
        this.owner = button;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onCartClick(v);
        }
    }
}

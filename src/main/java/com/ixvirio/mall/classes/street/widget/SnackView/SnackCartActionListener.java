/*
 * Forwards a click on a cart row's action view to both listeners held by SnackCartView, reporting
 * it to each as a long-click event with the row's item and layout.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.view.View;

class SnackCartActionListener implements View.OnClickListener {
    final SnackCartView cartView;

    SnackCartActionListener(SnackCartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public void onClick(View v) {
        if (cartView.itemListener != null) {
            cartView.itemListener.onItemLongClicked(cartView.item, cartView.layout);
        }

        // Each listener is checked on its own, so one can be unset while the other is still
        // notified.
        if (cartView.actionListener != null) {
            cartView.actionListener.onItemLongClicked(cartView.item, cartView.layout);
        }
    }
}

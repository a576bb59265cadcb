/*
 * Handles a long press on a cart row. When set, the item listener gets it as a click and the
 * action listener gets it as a check.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.view.View;

class SnackCartLongClickListener implements View.OnLongClickListener {
    final SnackCartView cartView;

    SnackCartLongClickListener(SnackCartView cartView) {
        this.cartView = cartView;
    }

    @Override public boolean onLongClick(View v) {
        if (cartView.itemListener != null) {
            cartView.itemListener.onItemClicked(cartView.item, cartView.layout);
        }

        if (cartView.actionListener != null) {
            cartView.actionListener.onItemChecked(cartView.item, cartView.layout);
        }

        // Returning false leaves the long press unconsumed, so Android can still deliver a normal
        // click when the finger lifts.
        return false;
    }
}

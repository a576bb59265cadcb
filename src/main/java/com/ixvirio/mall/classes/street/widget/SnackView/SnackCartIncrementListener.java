/*
 * Handles the cart row's plus button. It sets the view's count to the item's count plus one and,
 * if an item listener is set, reports the new count with the number button and the row's checked
 * state.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.view.View;

class SnackCartIncrementListener implements View.OnClickListener {
    final SnackCartView cartView;

    SnackCartIncrementListener(SnackCartView cartView) {
        this.cartView = cartView;
    }

    @Override public void onClick(View v) {
        // No upper bound is checked here.
        int nextCount = cartView.item.getCount() + 1;
        cartView.count = nextCount;
        if (cartView.itemListener != null) {
            cartView.itemListener.onCountChanged(cartView.item, cartView.numButton, nextCount, cartView.checked);
        }
    }
}

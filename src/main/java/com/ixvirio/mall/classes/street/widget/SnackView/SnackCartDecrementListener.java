/*
 * Handles the cart row's minus button. It lowers the quantity and reports it through the item
 * listener, or resets the count to 1 when it is already at 1 or less.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.view.View;

class SnackCartDecrementListener implements View.OnClickListener {
    final SnackCartView cartView;

    SnackCartDecrementListener(SnackCartView cartView) {
        this.cartView = cartView;
    }

    @Override public void onClick(View v) {

        // The test reads the view's count, but the new value comes from the item's count. With
        // both at 3, the new count is 2; with count 1, it stays 1 and no callback fires.
        if (cartView.count - 1 > 0) {
            int nextCount = cartView.item.getCount() - 1;
            cartView.count = nextCount;
            if (cartView.itemListener != null) {
                cartView.itemListener.onCountChanged(cartView.item, cartView.numButton, nextCount, cartView.checked);
            }
        } else {
            cartView.count = 1;
        }

    }
}

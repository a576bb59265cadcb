package com.ixvirio.mall.classes.street.widget;

import android.view.View;

/**
 * Cart button: forwards the current product to onAddToCart if a listener is set.
 */
class CartClickListener implements View.OnClickListener {
    final StreetPayBottomView bottomView;

    CartClickListener(StreetPayBottomView view) {
        bottomView = view;
    }

    @Override
    public void onClick(View v) {
        if (bottomView.listener != null)
            bottomView.listener.onAddToCart(bottomView.product);
    }
}

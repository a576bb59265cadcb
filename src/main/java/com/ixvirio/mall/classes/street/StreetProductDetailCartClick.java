/*
 * Click listener on the product detail screen that forwards every click to the activity's
 * addToCart method, whichever view was clicked.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class StreetProductDetailCartClick implements View.OnClickListener {

    final StreetProductDetailActivity activity;

    StreetProductDetailCartClick(StreetProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addToCart();
    }
}

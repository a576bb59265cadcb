/*
 * Click listener that forwards any click to the order activity's action handler, whichever view
 * was clicked.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class StreetOrderActionClick implements View.OnClickListener {

    final StreetOrderActivity activity;

    StreetOrderActionClick(StreetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClick();
    }
}

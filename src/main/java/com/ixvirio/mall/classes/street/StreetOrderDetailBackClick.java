/*
 * Back button listener for the order detail screen; a click finishes the detail activity with no
 * further checks or result.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class StreetOrderDetailBackClick implements View.OnClickListener {

    final StreetOrderDetailActivity activity;

    StreetOrderDetailBackClick(StreetOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

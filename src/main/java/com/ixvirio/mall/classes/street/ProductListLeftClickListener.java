/*
 * Sends a tap on the product list's left title-bar control to the activity's onBack.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class ProductListLeftClickListener implements View.OnClickListener {

    final StreetProductListActivity activity;

    ProductListLeftClickListener(StreetProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBack();
    }
}

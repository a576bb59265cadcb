/*
 * On a tap of the address area, opens the order screen's contact picker through chooseContact.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class ProductOrderAddressClickListener implements View.OnClickListener {

    final StreetProductOrderActivity activity;

    ProductOrderAddressClickListener(StreetProductOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseContact();
    }
}

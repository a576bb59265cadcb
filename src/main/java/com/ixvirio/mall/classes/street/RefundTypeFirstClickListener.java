/*
 * Selects service type 0 on the customer-service activity when its view is clicked; the two
 * sibling listeners pass 1 and 2.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class RefundTypeFirstClickListener implements View.OnClickListener {

    final StreetCustomerServiceActivity activity;

    RefundTypeFirstClickListener(StreetCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectServiceType(0);

    }

}

/*
 * Selects service type 2 on the customer-service activity when clicked; apart from that argument
 * it matches the other two type listeners.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class RefundTypeThirdClickListener implements View.OnClickListener {

    final StreetCustomerServiceActivity activity;

    RefundTypeThirdClickListener(StreetCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectServiceType(2);

    }

}

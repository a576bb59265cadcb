/*
 * Routes a back-button click to the customer-service activity's onBackClick, and keeps no state
 * beyond that activity reference.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class CustomerServiceBackListener implements View.OnClickListener {

    final StreetCustomerServiceActivity activity;

    CustomerServiceBackListener(StreetCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();

    }

}

package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.utils.DensityUtil;

class CustomerServiceReasonClickListener implements View.OnClickListener {

    final StreetCustomerServiceActivity activity;

    CustomerServiceReasonClickListener(StreetCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard goes down so the wheel is not hidden behind it.
        DensityUtil.hideSoftInput(activity);
        activity.showReasonDialog();
    }
}

/*
 * Result callback that hides the after-sale activity's empty view when the reported order count is
 * positive, and shows it when the count is zero or below.
 */
package com.ixvirio.mall.classes.street;

import android.os.Bundle;
import android.view.View;

import com.ixvirio.mall.classes.common.callback.CallbackResult;
import com.ixvirio.mall.classes.common.callback.ResultCallback;

class StreetAfterSaleEmptyCallback implements ResultCallback {

    final StreetOrderAfterSaleActivity activity;

    StreetAfterSaleEmptyCallback(StreetOrderAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CallbackResult result) {
        Bundle bundle = result.getData();
        // A result without a bundle leaves the empty view as it was.
        if (null != bundle) {
            // A missing key reads as 0 from the bundle, which shows the empty view.
            int data = bundle.getInt("order_size_keys");
            if (data > 0) {
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}

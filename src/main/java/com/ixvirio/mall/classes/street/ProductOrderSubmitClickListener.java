/*
 * On a tap of the submit button, hides the soft keyboard and then has the order screen submit the
 * order.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.utils.DensityUtil;

class ProductOrderSubmitClickListener implements View.OnClickListener {

    final StreetProductOrderActivity activity;

    ProductOrderSubmitClickListener(StreetProductOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DensityUtil.hideSoftInput(activity);
        activity.submitOrder();
    }
}

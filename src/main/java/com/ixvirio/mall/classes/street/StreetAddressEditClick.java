/*
 * Click listener for the address edit screen: it hides the soft keyboard first, then asks the
 * activity to save the address.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.utils.DensityUtil;

class StreetAddressEditClick implements View.OnClickListener {

    final StreetAddOrEditAddressActivity activity;

    StreetAddressEditClick(StreetAddOrEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DensityUtil.hideSoftInput(activity);
        activity.saveAddress();
    }
}

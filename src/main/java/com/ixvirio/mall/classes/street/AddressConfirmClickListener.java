/*
 * On click, hides the soft keyboard and the region picker on the add-or-edit address activity,
 * then asks it to save the address, in the same order as AddressSaveClickListener.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.utils.DensityUtil;

class AddressConfirmClickListener implements View.OnClickListener {
    final StreetAddOrEditAddressActivity activity;

    AddressConfirmClickListener(StreetAddOrEditAddressActivity streetAddOrEditAddressActivity) {
        this.activity = streetAddOrEditAddressActivity;
    }

    @Override
    public void onClick(View view) {
        DensityUtil.hideSoftInput(this.activity);
        this.activity.hidePicker();
        this.activity.saveAddress();
    }
}

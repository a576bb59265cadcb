/*
 * On click, hides the soft keyboard, then the region picker, then asks the add-or-edit address
 * activity to save. The steps match AddressConfirmClickListener.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.utils.DensityUtil;

class AddressSaveClickListener implements View.OnClickListener {
    final StreetAddOrEditAddressActivity activity;

    AddressSaveClickListener(StreetAddOrEditAddressActivity streetAddOrEditAddressActivity) {
        this.activity = streetAddOrEditAddressActivity;
    }

    @Override
    public void onClick(View view) {
        DensityUtil.hideSoftInput(this.activity);
        this.activity.hidePicker();
        this.activity.saveAddress();
    }
}

/*
 * On click, hides the soft keyboard through DensityUtil for the add-or-edit address activity, then
 * asks that activity to cancel the current edit.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.utils.DensityUtil;

class AddressCancelClickListener implements View.OnClickListener {
    final StreetAddOrEditAddressActivity activity;

    AddressCancelClickListener(StreetAddOrEditAddressActivity streetAddOrEditAddressActivity) {
        this.activity = streetAddOrEditAddressActivity;
    }

    @Override
    public void onClick(View view) {
        DensityUtil.hideSoftInput(this.activity);
        this.activity.cancelEdit();
    }
}

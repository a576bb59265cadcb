/*
 * On click, hides the soft keyboard for the add-or-edit activity, then calls submitAddress. Unlike
 * the save listeners, it leaves the picker as it is.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.utils.DensityUtil;

class SubmitClickListener implements View.OnClickListener {
    final StreetAddOrEditAddressActivity activity;

    SubmitClickListener(StreetAddOrEditAddressActivity streetAddOrEditAddressActivity) {
        this.activity = streetAddOrEditAddressActivity;
    }

    @Override
    public void onClick(View view) {
        DensityUtil.hideSoftInput(this.activity);
        this.activity.submitAddress();
    }
}

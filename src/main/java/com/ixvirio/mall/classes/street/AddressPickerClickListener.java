/*
 * On click, calls hidePicker and then showPicker on the add-or-edit address activity, so the
 * picker is always hidden before it is shown.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class AddressPickerClickListener implements View.OnClickListener {
    final StreetAddOrEditAddressActivity activity;

    AddressPickerClickListener(StreetAddOrEditAddressActivity streetAddOrEditAddressActivity) {
        this.activity = streetAddOrEditAddressActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hidePicker();
        this.activity.showPicker();
    }
}

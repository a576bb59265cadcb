/*
 * Receives region picks from ProvincePicker and shows the chosen region on the add-or-edit address
 * screen.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.widget.AddressPicker.ProvincePicker;

class ProvincePickerListener implements ProvincePicker.OnRegionSelectListener {
    final StreetAddOrEditAddressActivity activity;

    ProvincePickerListener(StreetAddOrEditAddressActivity streetAddOrEditAddressActivity) {
        this.activity = streetAddOrEditAddressActivity;
    }

    /**
     * Intermediate region changes are ignored, so only a final selection updates the screen.
     */
    @Override
    public void onRegionChanged(String string, String string2, String string3) {
    }

    @Override
    public void onRegionSelected(String string) {
        // Switches the province text to the edit text color from resources before setting the
        // chosen region string.
        this.activity.provinceText.setTextColor(this.activity.getResources().getColor(R.color.mall_address_edit_txt_color));
        this.activity.provinceText.setText(string);
    }
}

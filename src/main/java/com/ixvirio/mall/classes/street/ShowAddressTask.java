/*
 * Runnable that shows the province picker on the add-or-edit screen, logging the current province
 * text first.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;
import com.ixvirio.mall.utils.LogUtil;

class ShowAddressTask implements Runnable {
    final StreetAddOrEditAddressActivity activity;

    ShowAddressTask(StreetAddOrEditAddressActivity streetAddOrEditAddressActivity) {
        this.activity = streetAddOrEditAddressActivity;
    }

    @Override
    public void run() {
        // The debug line reads provinceText, so that view must already exist when this runs.
        LogUtil.debug("******************" + this.activity.provinceText.getText().toString());
        // Refreshes before showing, so the picker appears with current data.
        this.activity.provincePicker.refresh();
        this.activity.provincePicker.setVisibility(View.VISIBLE);
    }
}

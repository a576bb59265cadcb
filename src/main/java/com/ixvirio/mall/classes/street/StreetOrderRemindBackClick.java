/*
 * Back button listener on the order reminder screen that hands the click to the activity's own
 * back handling instead of finishing directly.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class StreetOrderRemindBackClick implements View.OnClickListener {

    final StreetOrderRemindActivity activity;

    StreetOrderRemindBackClick(StreetOrderRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBack();
    }
}

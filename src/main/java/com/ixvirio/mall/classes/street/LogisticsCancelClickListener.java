/*
 * Hands a click straight to the logistics activity's cancelLogistics, and holds nothing but that
 * activity reference.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class LogisticsCancelClickListener implements View.OnClickListener {

    final StreetAfterSaleLogisticsActivity activity;

    LogisticsCancelClickListener(StreetAfterSaleLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelLogistics();

    }

}

/*
 * Forwards a click to the logistics activity's submitLogistics, and keeps no state beyond the
 * activity it was built with.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class LogisticsSubmitClickListener implements View.OnClickListener {

    final StreetAfterSaleLogisticsActivity activity;

    LogisticsSubmitClickListener(StreetAfterSaleLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitLogistics();

    }

}

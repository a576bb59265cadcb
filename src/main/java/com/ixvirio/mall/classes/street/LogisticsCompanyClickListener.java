/*
 * On a tap of its view, opens the logistics company chooser of the after-sale logistics screen.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class LogisticsCompanyClickListener implements View.OnClickListener {

    final StreetAfterSaleLogisticsActivity activity;

    LogisticsCompanyClickListener(StreetAfterSaleLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCompanyDialog();
    }
}

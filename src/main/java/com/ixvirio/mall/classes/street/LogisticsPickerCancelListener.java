/*
 * Resets the selected company index to -1 and closes the company dialog, so the next confirm falls
 * back to the dialog's current index.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

/**
 * 取消选择
 */
class LogisticsPickerCancelListener implements View.OnClickListener {

    final StreetAfterSaleLogisticsActivity activity;

    LogisticsPickerCancelListener(StreetAfterSaleLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedIndex = -1;
        activity.companyDialog.dismiss();

    }

}

/*
 * Action button listener on the order reminder screen that branches on order state: state 0 opens
 * the pay dialog, state 1 checks the order, and any other state does nothing.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class StreetOrderRemindActionClick implements View.OnClickListener {

    final StreetOrderRemindActivity activity;

    StreetOrderRemindActionClick(StreetOrderRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (0 == activity.orderState) {
            activity.payDialog.show();
        } else if (1 == activity.orderState) {
            activity.checkOrder();
        }
    }
}

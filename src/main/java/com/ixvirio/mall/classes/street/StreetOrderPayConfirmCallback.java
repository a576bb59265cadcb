/*
 * Starts payment for an order from the detail screen once the pay dialog reports a chosen name. It
 * builds a pay task from the order's id, that name and the order's total price, then starts the
 * activity's pay manager.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.classes.street.pay.core.PayTask;
import com.ixvirio.mall.classes.street.widget.PayDialog;

class StreetOrderPayConfirmCallback implements PayDialog.OrderPayNameListener {

    final StreetOrderDetailActivity activity;
    final OrderGroup group;

    StreetOrderPayConfirmCallback(StreetOrderDetailActivity activity, OrderGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onPayNameSelected(String name) {
        activity.payManager.setPayTask(new PayTask(activity, group.getId(), name, group
                .getTotailPrice()));
        activity.payManager.startPay();
    }
}

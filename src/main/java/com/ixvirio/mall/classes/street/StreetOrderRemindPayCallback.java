/*
 * Starts payment from the order reminder screen once the pay dialog reports a name. Order type 0
 * computes the price from the order's single product order. Type 1 pays the order id and total
 * price stored on the activity.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.street.pay.core.PayTask;
import com.ixvirio.mall.classes.street.widget.PayDialog;
import com.ixvirio.mall.utils.LogUtil;

class StreetOrderRemindPayCallback implements PayDialog.OrderPayNameListener {

    final StreetOrderRemindActivity activity;

    StreetOrderRemindPayCallback(StreetOrderRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayNameSelected(String name) {
        LogUtil.debug("name = " + name);
        if (0 == activity.orderType) {
            LogUtil.debug("name = " + name + " " + activity.order);
            // Returns without paying if there is no order, if its id is not positive or if it
            // lacks exactly one product order.
            if (null == activity.order
                    || (activity.order.getId() <= 0 || (1 != activity.order
                    .getProductOrders().length))) {
                return;
            }
            int price = 0;
            // A positive rush id selects the rush price; otherwise the normal sku price is used.
            // Either price is multiplied by the count, so a price of 1500 with count 2 gives 3000.
            if (activity.order.getProductOrders()[0].getSku().getRushId() > 0) {
                price = activity.order.getProductOrders()[0].getSku()
                        .getRushPrice()
                        * activity.order.getProductOrders()[0].getCount();
            } else {
                price = activity.order.getProductOrders()[0].getSku().getPrice()
                        * activity.order.getProductOrders()[0].getCount();
            }
            activity.payManager
                    .setPayTask(new PayTask(activity, activity.order.getId(), name,
                            price));
            activity.payManager.startPay();
        } else if (1 == activity.orderType) {
            int price = activity.totalPrice;
            activity.payManager.setPayTask(new PayTask(activity, activity.orderId, name,
                    price));
            activity.payManager.startPay();
        }
    }
}

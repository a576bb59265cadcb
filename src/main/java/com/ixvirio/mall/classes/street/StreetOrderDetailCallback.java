/*
 * Relays order action events from an order group to the detail activity. Each action first stores
 * a numeric action type on the activity. Selection then handles the action directly, status and
 * delete re-request the order detail, and order changes are passed straight through.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.street.model.OrderGroup;

class StreetOrderDetailCallback implements OrderGroup.OrderActionListener {

    final StreetOrderDetailActivity activity;

    StreetOrderDetailCallback(StreetOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderSelected(int position) {
        activity.actionType = 16;
        activity.handleOrderAction();
    }

    @Override
    public void onStatusAction(int position) {
        activity.actionType = 18;
        activity.requestOrderDetail();
    }

    @Override
    public void onDeleteAction(int position) {
        activity.actionType = 17;
        activity.requestOrderDetail();
    }

    @Override
    public void onOrderChanged(OrderGroup order) {
        activity.updateOrder(order);
    }
}

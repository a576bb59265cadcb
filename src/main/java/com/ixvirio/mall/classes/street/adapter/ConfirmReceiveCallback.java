/*
 * Receives the outcome of a confirm-receipt request from OrderListAdapter.confirmReceive. On
 * success it removes the order group and redraws, and for types other than 0 it tells the page
 * listener to select 0, with no hint. On failure it shows a 1500 ms hint on the context passed in,
 * which can differ from the adapter's context.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.street.model.OrderGroup;

class ConfirmReceiveCallback implements OrderListAdapter.OrderActionListener {
    final OrderListAdapter adapter;
    final Context context;

    ConfirmReceiveCallback(OrderListAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void onActionSuccess(OrderGroup order) {
        adapter.orders.remove(order);
        adapter.notifyDataSetChanged();
        if(adapter.pageListener != null && adapter.orderType != 0)
            adapter.pageListener.onOrderRemoved(0);
    }

    @Override
    public void onActionFailure(OrderGroup order) {
        HintDialog.createErrorHint(context, 
    		R.string.mall_order_confirm_fail, 1500L);
    }
}

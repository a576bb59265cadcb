/*
 * Receives the outcome of a close request sent by OrderListAdapter.closeOrder through
 * OrderActionRequestCallback. On success it drops the order group from the adapter's shared list
 * and redraws. For types other than 0 it also tells the page listener to select 0, then shows a
 * 1500 ms hint. On failure it only shows the failure hint.
 */
package com.ixvirio.mall.classes.street.adapter;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.street.model.OrderGroup;

class CloseOrderCallback implements OrderListAdapter.OrderActionListener {
    final OrderListAdapter adapter;

    CloseOrderCallback(OrderListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onActionSuccess(OrderGroup order) {
        adapter.orders.remove(order);
        adapter.notifyDataSetChanged();

        if(adapter.pageListener != null && adapter.orderType != 0)
            adapter.pageListener.onOrderRemoved(0);
        
        HintDialog.createErrorHint(adapter.context, 
    		R.string.street_order_close_success, 1500L);
    }

    @Override
    public void onActionFailure(OrderGroup order) {
        HintDialog.createErrorHint(adapter.context, 
    		R.string.street_order_close_faile, 1500L);
    }
}

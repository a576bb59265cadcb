/*
 * Receives the result of deleting an order group for the adapter. A failure only shows an error
 * hint for 1500 ms. A success shows a hint, drops the group from the list and may ask for a page
 * reload.
 */
package com.ixvirio.mall.classes.street.adapter;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.street.model.OrderGroup;

class OrderDeleteListener implements OrderListAdapter.OrderActionListener {
	final OrderListAdapter adapter;

	OrderDeleteListener(final OrderListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onActionSuccess(final OrderGroup orderGroup) {
		HintDialog.showHint(adapter.context, R.string.street_order_delete_success, 1500L);
		adapter.orders.remove(orderGroup);

		// Without this the list would keep showing the removed group.
		adapter.notifyDataSetChanged();

		if (adapter.pageListener != null && adapter.orderType != 0) {
			adapter.pageListener.refreshPage(0);
		}
	}

	@Override
	public void onActionFailure(final OrderGroup orderGroup) {
		HintDialog.createErrorHint(adapter.context, R.string.street_order_delete_faile, 1500L);
	}

}

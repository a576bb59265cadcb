/*
 * Click handler for a confirm dialog's confirm button, bound to one order group. A click dismisses
 * the dialog first, then hands that group to the adapter's removeOrder.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.street.model.OrderGroup;

class ConfirmDeleteClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderGroup group;
	final ConfirmDialog dialog;

	ConfirmDeleteClickListener(final OrderListAdapter adapter, final ConfirmDialog dialog, final OrderGroup group) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.group = group;
	}

	@Override
	public void onClick(final View v) {
		dialog.dismiss();
		adapter.removeOrder(group);
	}
}

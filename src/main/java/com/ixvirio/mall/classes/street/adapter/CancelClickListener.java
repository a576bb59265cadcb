/*
 * Click handler for a confirm dialog's cancel button: a click only dismisses the dialog and leaves
 * the adapter's orders untouched.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class CancelClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final ConfirmDialog dialog;

	CancelClickListener(final OrderListAdapter adapter, final ConfirmDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.dismiss();
	}
}

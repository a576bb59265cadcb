/*
 * Confirm-button handler for the delivery screen's cancel dialog. A click first calls
 * cancelAfterSale on the activity and then dismisses the dialog.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DismissAndRetryClickListener implements View.OnClickListener
{
	final StreetDeliveryActivity activity;
	final ConfirmDialog dialog;
	
	DismissAndRetryClickListener(StreetDeliveryActivity activity, ConfirmDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		activity.cancelAfterSale();
		this.dialog.dismiss();
	}
}

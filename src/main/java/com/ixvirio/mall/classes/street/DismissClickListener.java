/*
 * Cancel-button handler for a confirm dialog on the delivery screen. A click only dismisses the
 * dialog and leaves the activity untouched.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DismissClickListener implements View.OnClickListener
{
	final StreetDeliveryActivity activity;
	final ConfirmDialog dialog;
	
	DismissClickListener(StreetDeliveryActivity activity, ConfirmDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		this.dialog.dismiss();
	}
}

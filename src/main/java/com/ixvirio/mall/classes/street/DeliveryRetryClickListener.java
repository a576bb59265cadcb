/*
 * On click, asks the delivery screen to show its cancel dialog instead of acting directly.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class DeliveryRetryClickListener implements View.OnClickListener
{
	final StreetDeliveryActivity activity;
	
	DeliveryRetryClickListener(StreetDeliveryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showCancelDialog();
	}
}

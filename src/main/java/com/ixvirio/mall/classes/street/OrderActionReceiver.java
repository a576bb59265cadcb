/*
 * Broadcast receiver for the order screen. An intent with the matching order-action string stores
 * its "order_action_key" int in the activity, or 0 when the extra is missing. Null intents and
 * other actions are ignored.
 */
package com.ixvirio.mall.classes.street;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderActionReceiver extends BroadcastReceiver
{
	final StreetOrderActivity activity;
	
	OrderActionReceiver(StreetOrderActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent != null && "com_ixvirio_mall_classes_street_order_action".equals(intent.getAction()))
		{
			this.activity.orderAction = intent.getIntExtra("order_action_key", 0);
		}
	}
}

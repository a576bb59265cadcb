/*
 * Opens the after-sale logistics screen for the delivery screen's current item when clicked. It
 * passes the item id as an extra, starts the screen for a result under request code 836, and uses
 * the left-push slide animation.
 */
package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;

class AfterSaleLogisticsClickListener implements View.OnClickListener
{
	final StreetDeliveryActivity activity;
	
	AfterSaleLogisticsClickListener(StreetDeliveryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.putExtra("street_order_item_id_key", activity.itemId);
		intent.setClass(activity, StreetAfterSaleLogisticsActivity.class);
		activity.startActivityForResult(intent, 836);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}

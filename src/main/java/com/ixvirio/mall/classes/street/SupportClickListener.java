package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.support.view.activity.SupportActivity;

/**
 * Opens the support screen for the delivery's shop, passing the shop id, seller icon and shop name
 * as extras. It uses the same left-push slide as the logistics button, but unlike that button it
 * requests no result.
 */
class SupportClickListener implements View.OnClickListener
{
	final StreetDeliveryActivity activity;
	
	SupportClickListener(StreetDeliveryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SupportActivity.class);
		intent.putExtra("shop_id", this.activity.shopId);
		intent.putExtra("seller_ico", this.activity.sellerIcon);
		intent.putExtra("name", this.activity.shopName);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}

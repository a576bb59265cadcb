/*
 * On pull-to-refresh, reloads what the delivery screen is currently showing. When progress is 1 it
 * reloads the order details, when it is 2 it reloads the delivery, and any other value leaves the
 * spinner untouched here.
 */
package com.ixvirio.mall.classes.street;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DeliveryRefreshListener implements PullToRefreshBase.OnRefreshListener
{
	final StreetDeliveryActivity activity;
	
	DeliveryRefreshListener(StreetDeliveryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView)
	{
		//刷新// 查询物流信息
		if(1 == this.activity.progress)
			this.activity.loadOrderDetail();
		else if(2 == this.activity.progress)
		 this.activity.loadDelivery();
	}
}

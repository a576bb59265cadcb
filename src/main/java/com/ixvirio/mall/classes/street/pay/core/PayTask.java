package com.ixvirio.mall.classes.street.pay.core;

import android.app.Activity;

/**
 * One payment: the orders it pays, the pay channel's name and the amount in hundredths.
 */
public class PayTask {

	final Activity activity;
	final long[] orderIds;
	final String payName;
	final int price;

	public PayTask(Activity activity, long[] orderIds, String payName, int price) {
		this.activity = activity;
		this.orderIds = orderIds;
		this.payName = payName;
		this.price = price;
	}

	public PayTask(Activity activity, long orderId, String payName, int price) {
		this(activity, new long[] { orderId }, payName, price);
	}
}

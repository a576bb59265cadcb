package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.street.pay.core.PayManager;

import org.json.JSONObject;

/**
 * Links each stage callback of the payment flow to the order screen's progress dialog. The dialog
 * shows at the start. A failure at the prepare, check, sign or submit stage closes it, while
 * success leaves it open for the next stage. The pay result closes it and passes the success flag
 * to updatePayStatus, and the finish result closes it as well.
 */
class OrderPayCallback implements PayManager.PayResultCallback
{
	final StreetOrderActivity activity;
	
	OrderPayCallback(StreetOrderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onStart()
	{
		this.activity.showProgressDialog(null, false);
	}

	@Override
	public void onPrepareResult(boolean success, JSONObject data)
	{
		if(!success)
		{
			this.activity.dismissProgressDialog();
		}
	}

	@Override
	public void onCheckResult(boolean success, JSONObject data)
	{
		if(!success)
		{
			this.activity.dismissProgressDialog();
		}
	}

	@Override
	public void onSignResult(boolean success, JSONObject data)
	{
		if(!success)
		{
			this.activity.dismissProgressDialog();
		}
	}

	@Override
	public void onSubmitResult(boolean success, JSONObject data)
	{
		if(!success)
		{
			this.activity.dismissProgressDialog();
		}
	}

	@Override
	public void onPayResult(boolean success, JSONObject data)
	{
		this.activity.dismissProgressDialog();
		activity.updatePayStatus(success);
	}

	@Override
	public void onFinishResult(boolean success, JSONObject data)
	{
		this.activity.dismissProgressDialog();
	}

}

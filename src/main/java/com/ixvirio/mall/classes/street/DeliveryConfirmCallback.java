/*
 * Finishes the delivery confirmation. When the server response reports success, the delivery
 * screen returns RESULT_OK to its caller and closes. A null or unsuccessful response leaves the
 * screen open.
 */
package com.ixvirio.mall.classes.street;

import android.app.Activity;
import android.content.Context;

import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认回调
 *
 */
class DeliveryConfirmCallback extends NetworkErrorHandler
{
	final StreetDeliveryActivity activity;
	
	DeliveryConfirmCallback(StreetDeliveryActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public void logResponse(JSONObject response) throws JSONException
	{
		super.logResponse(response);
		if (response != null)
		{
			// 确认成功
			if (response.optBoolean("success"))
			{
				// The result is set before finishing so that the caller receives it when this
				// screen closes.
				activity.setResult(Activity.RESULT_OK);
				activity.finishWithDefault();
			}
		}
	}
}

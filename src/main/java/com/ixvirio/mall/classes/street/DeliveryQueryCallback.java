/*
 * Fetches a delivery's logistics status for StreetDeliveryActivity. Each outcome first ends the
 * pull-to-refresh spinner unless the screen is finishing. On a successful response, the "data"
 * object is parsed into a Delivery and bound to the status views. Its tracks go to the graph
 * adapter, and the title divider appears when any tracks exist.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.classes.street.model.Delivery;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class DeliveryQueryCallback extends NetworkErrorHandler
{
	final StreetDeliveryActivity activity;
	
	DeliveryQueryCallback(StreetDeliveryActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void logResponse(JSONObject response) throws JSONException
	{
		if(!activity.isFinishing())
			this.activity.scrollView.onRefreshComplete();
		super.logResponse(response);
		// 成功
		if (response != null && response.optBoolean("success"))
		{
			Delivery delivery = new Delivery();
			// Parse and bind errors are printed and swallowed, so a malformed "data" object does
			// not crash the screen and nothing is retried.
			try
			{
				delivery.fromJson(Delivery.class, response.optJSONObject("data"), delivery);
				// 物流状态
				StreetDeliveryActivity.bindDelivery(activity, delivery);
				activity.graphAdapter.setTracks(delivery.getTracks());
				if(delivery.getTracks() != null && delivery.getTracks().length > 0)
					this.activity.titleDivider.setVisibility(View.VISIBLE);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void handleErrorCode(int code)
	{
		if(!activity.isFinishing())
			this.activity.scrollView.onRefreshComplete();
		super.handleErrorCode(code);
	}
	
	@Override
	public void handleError(ErrorInfo error)
	{
		if(!activity.isFinishing())
			this.activity.scrollView.onRefreshComplete();
		super.handleError(error);
	}
}

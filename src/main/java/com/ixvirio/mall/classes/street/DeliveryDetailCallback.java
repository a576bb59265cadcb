/*
 * Loads a delivery's details into StreetDeliveryActivity. Each outcome first ends the
 * pull-to-refresh spinner unless the screen is finishing. On success, the "delivery" object under
 * "data" is parsed into a Delivery, which binds the status views and passes its tracks to the
 * graph adapter. The "order" object becomes the screen's OrderGroup for the product view.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.classes.street.model.Delivery;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class DeliveryDetailCallback extends NetworkErrorHandler
{
	final StreetDeliveryActivity activity;
	
	DeliveryDetailCallback(StreetDeliveryActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void logResponse(JSONObject response) throws JSONException
	{
		// The spinner is skipped once the activity is finishing, so a late response does not touch
		// the views of a closing screen.
		if (!activity.isFinishing())
			this.activity.scrollView.onRefreshComplete();
		super.logResponse(response);
		// This needs a non-null response, a success flag and a "data" object. If any is missing,
		// nothing on screen changes.
		if (response != null && response.optBoolean("success") && response.optJSONObject("data") != null)
		{
			Delivery delivery = new Delivery();
			
			// A parse or bind failure is only printed. If the delivery block throws, the order
			// block after it is not applied.
			try
			{
				//物流相关信息
				JSONObject delivery_info = response.optJSONObject("data").optJSONObject("delivery");
				JSONObject order_info = response.optJSONObject("data").optJSONObject("order");
				
				if (delivery_info != null)
				{
					delivery.fromJson(Delivery.class, delivery_info, delivery);
					StreetDeliveryActivity.bindDelivery(activity, delivery);
					activity.graphAdapter.setTracks(delivery.getTracks());
					// The divider above the track list is shown only when at least one track
					// exists, and nothing here hides it again.
					if (delivery.getTracks() != null && delivery.getTracks().length > 0)
						this.activity.titleDivider.setVisibility(View.VISIBLE);
				}
				
				if (order_info != null)
				{
					this.activity.orderGroup = new OrderGroup(order_info);
					this.activity.productInfoView.setOrderGroup(activity.orderGroup);
				}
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
		if (!activity.isFinishing())
			this.activity.scrollView.onRefreshComplete();
		super.handleErrorCode(code);
	}
	
	@Override
	public void handleError(ErrorInfo error)
	{
		if (!activity.isFinishing())
			this.activity.scrollView.onRefreshComplete();
		super.handleError(error);
	}
	
}

/*
 * Drives the customer-service request for StreetCustomerServiceActivity. A progress dialog shows
 * before the call and is dismissed on each outcome: a response, an error code or a failure. A
 * successful response fills the service list from "data" and the service info from the whole
 * response. Otherwise the server's "error" text is shown as an error hint.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CustomerServiceCallback extends NetworkErrorHandler
{
	final StreetCustomerServiceActivity activity;
	
	CustomerServiceCallback(StreetCustomerServiceActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onPrepare()
	{
		activity.showProgressDialog(null);
		super.onPrepare();
	}
	
	@Override
	public void logResponse(final JSONObject response) throws JSONException
	{
		// The dialog is closed first, before the parent's logging or the JSON handling below can
		// throw.
		activity.dismissProgressDialog();
		super.logResponse(response);
		if (response.optBoolean("success"))
		{
			final JSONArray array = response.optJSONArray("data");
			StreetCustomerServiceActivity.showServiceList(activity, array);
			StreetCustomerServiceActivity.showServiceInfo(activity, response);
		}
		else
		{
			final Context context = this.getContext();
			// The hint is given the "error" string, and 1500L is passed as its second argument.
			HintDialog.createErrorHint(context, response.optString("error"), 1500L);
		}
	}
	
	@Override
	public void handleErrorCode(int code)
	{
		activity.dismissProgressDialog();
		super.handleErrorCode(code);
	}
	
	@Override
	public void handleError(ErrorInfo error)
	{
		activity.dismissProgressDialog();
		super.handleError(error);
	}
}

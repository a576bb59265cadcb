/*
 * Handles the order detail response. Like the refresh handler, it resets and reparses the order
 * and refreshes the adapter. It also binds the order info view to the activity and ends the
 * pull-to-refresh at the top of the scroll view.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.widget.ScrollView;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class StreetOrderDetailRequest extends NetworkErrorHandler {

	final StreetOrderDetailActivity activity;

	StreetOrderDetailRequest(StreetOrderDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
	}

	@Override
	public void logResponse(JSONObject jobject) throws JSONException {
		super.logResponse(jobject);
		activity.resetOrder();
		activity.order.parseOrder(jobject.optJSONObject("data"));
		activity.orderAdapter.refresh();
		// The refresh handler skips this step, so only this request rebinds the info view.
		activity.viewHolder.orderInfoView.bind(activity);
		activity.viewHolder.refreshScrollView.onRefreshComplete();
		activity.viewHolder.refreshScrollView.getRefreshableView().scrollTo(0, 0);
	}

	@Override
	public void handleErrorCode(int errorCode) {
		// Both error paths end the refresh spinner so a failed load does not leave it spinning;
		// here it stops before the base error handling runs.
		activity.viewHolder.refreshScrollView.onRefreshComplete();
		super.handleErrorCode(errorCode);
	}

	@Override
	public void handleError(ErrorInfo errorInfo) {
		super.handleError(errorInfo);
		activity.viewHolder.refreshScrollView.onRefreshComplete();
	}
}

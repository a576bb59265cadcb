/*
 * Handles the response to an after-sale order list request. It ends the pull-to-refresh spinner,
 * parses the order groups, then replaces or appends them in the activity's adapter depending on
 * the requested position, and reports the page size to the activity.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.classes.street.model.AfterSaleGroup;
import com.ixvirio.mall.net.NetworkErrorHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class StreetAfterSaleListRequest extends NetworkErrorHandler {

	final StreetOrderAfterSaleActivity activity;
	final int position;
	StreetAfterSaleListRequest(StreetOrderAfterSaleActivity activity,
							   Context context, int position) {
		super(context);
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
	}

	@Override
	public void logResponse(JSONObject jobject) throws JSONException {
		super.logResponse(jobject);
		if (!activity.isFinishing()) {
			activity.refreshListView.onRefreshComplete();
		}
		// Only a response flagged as success touches the adapter; otherwise only the spinner is
		// stopped.
		if (null != jobject && jobject.optBoolean("success")) {
			List list = AfterSaleGroup
					.getAfterSaleOrderList(jobject.optJSONArray("data"));
			// An empty page turns off the adapter's has-more flag, so paging stops after the first
			// empty result.
			if (null != list && list.size() > 0) {
				activity.adapter.setHasMore(true);
			} else {
				activity.adapter.setHasMore(false);
			}
			// Position 0, which the refresh listener passes, replaces the list; any larger
			// position appends a page to it.
			if(position>0){
				activity.adapter.addOrders(list);
			}else{
				activity.adapter.setOrders(list);
			}
			StreetOrderAfterSaleActivity.showOrderCount(activity,list.size());
		}
	}

	@Override
	public void handleErrorCode(int errorCode) {
		// Errors also end the refresh, so the spinner does not stay up after a failed load.
		super.handleErrorCode(errorCode);
		if (!activity.isFinishing()) {
			activity.refreshListView.onRefreshComplete();
		}
	}
}

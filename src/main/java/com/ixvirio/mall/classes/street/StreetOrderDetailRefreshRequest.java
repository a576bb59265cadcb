/*
 * Handles a refreshed order detail response. It clears the current order, parses the new data into
 * it, refreshes the order adapter, and then ends the pull-to-refresh with the scroll view reset to
 * the top.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.widget.ScrollView;

import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class StreetOrderDetailRefreshRequest extends NetworkErrorHandler {

    final StreetOrderDetailActivity activity;

    StreetOrderDetailRefreshRequest(StreetOrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject jobject) throws JSONException {
        super.logResponse(jobject);
        activity.resetOrder();
        activity.order.parseOrder(jobject.optJSONObject("data"));
        activity.orderAdapter.refresh();
        activity.viewHolder.refreshScrollView.onRefreshComplete();
        // Scrolling to the top shows the reloaded order from its start.
        activity.viewHolder.refreshScrollView.getRefreshableView().scrollTo(0, 0);
    }
}

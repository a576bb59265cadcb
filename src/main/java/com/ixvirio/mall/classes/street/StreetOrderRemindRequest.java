/*
 * Loads the order for the reminder screen. The content is hidden and a progress view shown while
 * the request runs. The response is then parsed into the activity's order, its total price is
 * copied to the activity, and the screen is redrawn for its current state.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class StreetOrderRemindRequest extends NetworkErrorHandler {

    final StreetOrderRemindActivity activity;

    StreetOrderRemindRequest(StreetOrderRemindActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // INVISIBLE, not GONE, keeps the content's layout space while loading.
        activity.contentView.setVisibility(View.INVISIBLE);
        activity.progressView.show();
    }

    @Override
    public void logResponse(JSONObject jobject) throws JSONException {
        super.logResponse(jobject);
        LogUtil.debug("data = " + jobject);
        activity.progressView.hide();
        activity.order.parseOrder(jobject.optJSONObject("data"));

        activity.totalPrice = activity.order.getTotailPrice();
        // The existing orderState is passed back so the screen is redrawn for the state it already
        // has.
        StreetOrderRemindActivity.updateRemindState(activity,
                activity.orderState);

        activity.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleErrorCode(int errorCode) {
        // Both error paths hide the progress view first; the content is left invisible.
        activity.progressView.hide();
        super.handleErrorCode(errorCode);
    }

    @Override
    public void handleError(ErrorInfo error) {
        activity.progressView.hide();
        super.handleError(error);
    }
}

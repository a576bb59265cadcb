package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the order badges from the response. Errors are ignored, so the previous counts stay.
 */
class OrderCountCallback extends NetworkErrorHandler {
    final OrderCountPresenter presenter;

    OrderCountCallback(OrderCountPresenter paramOrderCountPresenter, Context context) {
        super(context);
        this.presenter = paramOrderCountPresenter;
    }

    @Override
    public void handleError(ErrorInfo paramErrorInfo) {
    }

    @Override
    public void handleErrorCode(int paramInt) {
    }

    @Override
    public void logResponse(JSONObject jSONObject)
            throws JSONException {
        super.logResponse(jSONObject);
        // A missing success field reads as false, and then no badge is updated.
        if (jSONObject.optBoolean("success")) {
            JSONObject localJSONObject = jSONObject.optJSONObject("data");
            if (localJSONObject != null) {
                // optInt returns 0 for a missing key, so an absent field sets that badge to 0.
                this.presenter.view.setBadgeCount(localJSONObject.optInt("after_sale"));
                this.presenter.view.setOrderCount(localJSONObject.optInt("delivery"));
                this.presenter.view.setCouponCount(localJSONObject.optInt("payment"));
                this.presenter.view.setFavorCount(localJSONObject.optInt("score"));
                this.presenter.view.setMessageCount(localJSONObject.optInt("waiting_delivery"));
            }
        }
    }
}

/*
 * Fills the five count fields of an OrderCountPresenter's view from an order count response.
 * Failures are ignored, so the view keeps whatever counts it had.
 */
package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCountCallback extends NetworkErrorHandler {
    final OrderCountPresenter presenter;

    OrderCountCallback(OrderCountPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void handleError(ErrorInfo info) {
    }

    @Override
    public void handleErrorCode(int errCode) {
    }

    @Override
    public void logResponse(JSONObject response)
            throws JSONException {
        super.logResponse(response);
        // The success flag defaults to false. Each setter gets the integer under its own key, in
        // order: after_sale, delivery, payment, score and waiting_delivery. optInt gives 0 for a
        // missing or non-numeric key.
        if (response.optBoolean("success")) {
            JSONObject data = response.optJSONObject("data");
            if (data != null) {
                this.presenter.view.setBadgeCount(data.optInt("after_sale"));
                this.presenter.view.setOrderCount(data.optInt("delivery"));
                this.presenter.view.setCouponCount(data.optInt("payment"));
                this.presenter.view.setFavorCount(data.optInt("score"));
                this.presenter.view.setMessageCount(data.optInt("waiting_delivery"));
            }
        }
    }
}

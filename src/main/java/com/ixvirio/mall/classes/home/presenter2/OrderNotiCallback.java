package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;

import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

/**
 * Shows the notification count on the order screen. A null response leaves the view untouched;
 * errors show null.
 */
class OrderNotiCallback extends NetworkErrorHandler {
    final OrderCountPresenter presenter;

    OrderNotiCallback(OrderCountPresenter paramOrderCountPresenter, Context context) {
        super(context);
        this.presenter = paramOrderCountPresenter;
    }

    @Override
    public void handleError(ErrorInfo paramErrorInfo) {
        this.presenter.view.showNotiCount(null);
    }

    @Override
    public void handleErrorCode(int paramInt) {
        this.presenter.view.showNotiCount(null);
    }

    @Override
    public void logResponse(JSONObject jSONObject) {
        NotiCountInfo localNotiCountInfo = null;
        if (jSONObject != null) {
            // A missing data object gives a null count.
            jSONObject = jSONObject.optJSONObject("data");
            localNotiCountInfo = this.presenter.parseNotiCount(jSONObject);
            this.presenter.view.showNotiCount(localNotiCountInfo);
        }
    }
}

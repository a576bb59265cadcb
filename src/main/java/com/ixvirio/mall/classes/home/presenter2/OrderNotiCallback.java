/*
 * Shows the unread forum count on an OrderCountPresenter's view after its count request.
 */
package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;

import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class OrderNotiCallback extends NetworkErrorHandler {
    final OrderCountPresenter presenter;

    OrderNotiCallback(OrderCountPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Either kind of failure shows a null count.
     */
    @Override
    public void handleError(ErrorInfo info) {
        this.presenter.view.showNotiCount(null);
    }

    @Override
    public void handleErrorCode(int errCode) {
        this.presenter.view.showNotiCount(null);
    }

    @Override
    public void logResponse(JSONObject response) {
        NotiCountInfo notiCountInfo = null;
        // A null response changes nothing. Otherwise the data object is parsed, and a missing data
        // object shows null.
        if (response != null) {
            response = response.optJSONObject("data");
            notiCountInfo = this.presenter.parseNotiCount(response);
            this.presenter.view.showNotiCount(notiCountInfo);
        }
    }
}

/*
 * Shows the unread forum count on a HomeIndexPresenter's view, parsed from the response's data
 * object.
 */
package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;

import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class NotiCountInfoCallback extends NetworkErrorHandler {
    final HomeIndexPresenter presenter;

    NotiCountInfoCallback(HomeIndexPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Failures pass null to showNotiCount; the base handler's error logic is not called here.
     */
    @Override
    public void handleError(ErrorInfo info) {
        this.presenter.view.showNotiCount((NotiCountInfo) null);
    }

    @Override
    public void handleErrorCode(int errCode) {
        this.presenter.view.showNotiCount((NotiCountInfo) null);
    }

    @Override
    public void logResponse(JSONObject response) {
        // A null response shows nothing. A response without a data object shows null, because
        // parseNotiCount returns null for null json.
        if (response != null) {
            JSONObject data = response.optJSONObject("data");
            NotiCountInfo notiCountInfo = this.presenter.parseNotiCount(data);
            this.presenter.view.showNotiCount(notiCountInfo);
        }
    }
}

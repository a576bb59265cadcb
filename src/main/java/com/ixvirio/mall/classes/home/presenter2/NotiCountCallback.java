/*
 * Shows the unread forum count on a TopicListPresenterImpl's view after its count request.
 */
package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;

import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class NotiCountCallback extends NetworkErrorHandler {
    final TopicListPresenterImpl presenter;

    NotiCountCallback(TopicListPresenterImpl presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Either kind of failure shows a null count.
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
        // The data object is handed to presenter.parseNotiCount. The view gets presenter.notiCount
        // rather than a return value, and the current notiCount is shown even when the response is
        // null.
        if (response != null) {
            response = response.optJSONObject("data");
            this.presenter.parseNotiCount(response);
        }
        this.presenter.view.showNotiCount(this.presenter.notiCount);
    }
}

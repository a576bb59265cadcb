package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;

import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

/**
 * Reports the notification count to the topic list view. Both error paths show a null count.
 */
class NotiCountCallback extends NetworkErrorHandler {
    final TopicListPresenterImpl presenter;

    NotiCountCallback(TopicListPresenterImpl paramTopicListPresenterImpl, Context context) {
        super(context);
        this.presenter = paramTopicListPresenterImpl;
    }

    @Override
    public void handleError(ErrorInfo paramErrorInfo) {
        this.presenter.view.showNotiCount((NotiCountInfo) null);
    }

    @Override
    public void handleErrorCode(int paramInt) {
        this.presenter.view.showNotiCount((NotiCountInfo) null);
    }

    @Override
    public void logResponse(JSONObject jSONObject) {
        if (jSONObject != null) {
            jSONObject = jSONObject.optJSONObject("data");
            this.presenter.parseNotiCount(jSONObject);
        }
        // This runs even when the response is null, so the view gets the presenter's current
        // notiCount.
        this.presenter.view.showNotiCount(this.presenter.notiCount);
    }
}

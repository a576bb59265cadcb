/*
 * Follows up the notification id sync sent by HomeIndexPresenter.syncNotificationIds. On a
 * response it schedules the unread count through postNotiSum; on a failure it does nothing.
 */
package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class NotiIdSyncCallback extends NetworkErrorHandler {
    final HomeIndexPresenter presenter;

    NotiIdSyncCallback(HomeIndexPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * With no super call, base error handling is skipped and no count is posted.
     */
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
        this.presenter.postNotiSum();
    }
}

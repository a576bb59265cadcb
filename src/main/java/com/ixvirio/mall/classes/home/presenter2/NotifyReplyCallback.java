/*
 * Completes a reply-notification request for NotifyReplyPresenter. A successful response's data
 * array goes to parseReplies, and every outcome clears requesting so requestPage accepts the next
 * call.
 */
package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NotifyReplyCallback extends NetworkErrorHandler {
    final NotifyReplyPresenter presenter;

    NotifyReplyCallback(NotifyReplyPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void handleError(ErrorInfo info) {
        // Failures keep the base handling, then clear requesting and pass null to showList.
        super.handleError(info);
        this.presenter.requesting = false;
        this.presenter.view.showList((List) null);
    }

    @Override
    public void handleErrorCode(int errCode) {
        super.handleErrorCode(errCode);
        this.presenter.requesting = false;
        this.presenter.view.showList((List) null);
    }

    @Override
    public void logResponse(JSONObject response)
            throws JSONException {
        super.logResponse(response);
        // When success is false or absent, nothing is parsed and both offsets stay unchanged.
        if (response.optBoolean("success", false)) {
            JSONArray data = response.optJSONArray("data");
            this.presenter.parseReplies(data);
        }
        this.presenter.view.showList((List) null);
        this.presenter.requesting = false;
    }
}

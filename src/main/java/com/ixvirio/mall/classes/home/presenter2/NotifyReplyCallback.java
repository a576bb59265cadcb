package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clears requesting on every outcome so the presenter can request again.
 */
class NotifyReplyCallback extends NetworkErrorHandler {
    final NotifyReplyPresenter presenter;

    NotifyReplyCallback(NotifyReplyPresenter paramRepliesPresenter, Context context) {
        super(context);
        this.presenter = paramRepliesPresenter;
    }

    @Override
    public void handleError(ErrorInfo paramErrorInfo) {
        super.handleError(paramErrorInfo);
        this.presenter.requesting = false;
        this.presenter.view.showList((List) null);
    }

    @Override
    public void handleErrorCode(int paramInt) {
        super.handleErrorCode(paramInt);
        this.presenter.requesting = false;
        this.presenter.view.showList((List) null);
    }

    @Override
    public void logResponse(JSONObject jSONObject)
            throws JSONException {
        super.logResponse(jSONObject);
        // A missing success field counts as false, so nothing is parsed.
        if (jSONObject.optBoolean("success", false)) {
            JSONArray localJSONArray = jSONObject.optJSONArray("data");
            this.presenter.parseReplies(localJSONArray);
        }
        // This runs after parseReplies on success too, following any list already shown.
        this.presenter.view.showList((List) null);
        // Cleared last, so a request started from the view during showList is rejected.
        this.presenter.requesting = false;
    }
}

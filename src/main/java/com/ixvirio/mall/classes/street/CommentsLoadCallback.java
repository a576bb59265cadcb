/*
 * Tracks a request that shows progress when it starts. When a response arrives, the progress is
 * hidden. If the response's success flag is true, the comment product screen is opened; otherwise
 * the base handler processes the response. Error codes hide the progress and then go to the base
 * handler.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class CommentsLoadCallback extends NetworkErrorHandler {

    final StreetCommentsAvtivity activity;

    CommentsLoadCallback(StreetCommentsAvtivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        activity.showProgress(null);
        super.onPrepare();
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        activity.hideProgress();
        if (response.optBoolean("success")) {
            activity.openCommentProduct();
        } else {
            super.logResponse(response);
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        activity.hideProgress();
        super.handleErrorCode(errorCode);
    }
}

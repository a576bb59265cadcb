/*
 * Tracks a comment submission request. It shows a progress indicator when the request starts. When
 * a response arrives, it lets the base handler log it, hides the progress and finishes the
 * activity with a result. Both error paths, a numeric error code or an ErrorInfo, hide the
 * progress before the base handler deals with the error.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class CommentSubmitCallback extends NetworkErrorHandler {

    final StreetCommentProductActitvity activity;

    CommentSubmitCallback(StreetCommentProductActitvity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.showProgress(null);
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        activity.hideProgress();
        activity.finishWithResult();
    }

    @Override
    public void handleErrorCode(int errorCode) {
        activity.hideProgress();
        super.handleErrorCode(errorCode);
    }

    @Override
    public void handleError(ErrorInfo errorInfo) {
        activity.hideProgress();
        super.handleError(errorInfo);
    }

}

/*
 * Network callback for the final application request, forwarding results to the job's
 * ApplyListener: logResponse reports onSuccess with the response JSON, and both error handlers
 * report onFailure, each after the base NetworkErrorHandler method has run.
 */
package com.ixvirio.mall.job;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class PostResultCallback extends NetworkErrorHandler {

    final StreetApplyJob job;

    PostResultCallback(StreetApplyJob streetApplyJob, Context context) {
        super(context);
        this.job = streetApplyJob;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public void logResponse(JSONObject json) throws JSONException {

        super.logResponse(json);

        job.onPostLitener.onSuccess(json);

    }

    @Override
    public void handleErrorCode(int errorCode) {
        super.handleErrorCode(errorCode);

        job.onPostLitener.onFailure();
    }

    @Override
    public void handleError(ErrorInfo errorInfo) {

        super.handleError(errorInfo);

        job.onPostLitener.onFailure();
    }
}

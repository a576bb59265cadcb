/*
 * Loads product details for the product detail screen. On success, the raw JSON is handed to the
 * activity's ParseTask on a background thread. On failure, the progress views are hidden, the
 * detail view is told that loading failed, and the activity's loading flag is cleared. Response
 * handling is skipped once the activity is finishing.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class StreetProductDetailRequest extends NetworkErrorHandler {

    final StreetProductDetailActivity activity;
    final boolean showLoading;

    StreetProductDetailRequest(StreetProductDetailActivity activity, Context context, boolean showLoading) {
        super(context);
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Loading UI appears only when the caller asked for it at construction.
        if (showLoading) {
            activity.showProgress("");
        }
    }

    @Override
    public void logResponse(JSONObject jobject) throws JSONException {
        super.logResponse(jobject);
        if (!activity.isFinishing()) {
            StreetProductDetailActivity.ParseTask task = activity.new ParseTask();
            // From Honeycomb on, plain execute runs tasks one at a time, so the thread pool
            // executor lets parsing run alongside other tasks; older versions use plain execute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        jobject);
            } else {
                task.execute(jobject);
            }
            // Progress is hidden as soon as parsing is started, not when it completes.
            activity.hideProgress();
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        if (!activity.isFinishing()) {
            activity.progressView.hide();
            // detailView may still be null, so it is checked before the failure is reported.
            if (null != activity.detailView) {
                activity.detailView.onLoadFailed();
            }
            super.handleErrorCode(errorCode);
            activity.loading = false;
            activity.hideProgress();
        }
    }

    @Override
    public void handleError(ErrorInfo error) {
        if (!activity.isFinishing()) {
            activity.progressView.hide();
            if (null != activity.detailView) {
                activity.detailView.onLoadFailed();
            }
            super.handleError(error);
            activity.loading = false;
            activity.hideProgress();
        }
    }
}

/*
 * Loads the comment list and moves every outcome onto the app's shared Handler as a Runnable, so
 * the activity's views are changed from that handler's thread rather than the callback's. On
 * prepare, it posts a task that ends an active pull-to-refresh and marks the activity as loading.
 * A response posts a result task. An error code or an ErrorInfo posts a failure task that calls
 * onLoadFailed. Each task is posted before the base handler runs, but it executes only later on
 * the handler.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取评论列表
 */
class CommentsEventCallback extends NetworkErrorHandler {

    final StreetCommentsAvtivity activity;

    CommentsEventCallback(StreetCommentsAvtivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        Ixvirio.getInstance().getHandler().post(new CommentsHideLoadingTask(this));
        super.onPrepare();
        activity.isLoading = true;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        Ixvirio.getInstance().getHandler().post(new CommentsResultTask(this, response));
        super.logResponse(response);
        LogUtil.debug("getEvent result:" + response.toString());
    }

    @Override
    public void handleErrorCode(int errorCode) {
        Ixvirio.getInstance().getHandler().post(new CommentsErrorTask(this, errorCode));
        super.handleErrorCode(errorCode);
    }

    @Override
    public void handleError(ErrorInfo errorInfo) {
        Ixvirio.getInstance().getHandler().post(new CommentsNetErrorTask(this, errorInfo));
        super.handleError(errorInfo);
    }
}

package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to one page of a product list, from offset. The other lists' handlers are this one
 * under their own names.
 */
class SceneProductsHandler extends NetworkErrorHandler {

    final StreetProductListActivity activity;
    final int offset;

    SceneProductsHandler(StreetProductListActivity activity, Context context, int offset) {
        super(context);
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        if (!activity.isFinishing()) {
            activity.onProductsLoaded(response, offset);
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        stopLoading();
        super.handleErrorCode(errorCode);
    }

    @Override
    public void handleError(ErrorInfo errorInfo) {
        stopLoading();
        super.handleError(errorInfo);
    }

    // A failed page ends the pull and lets the next one be asked for.
    private void stopLoading() {
        activity.loading = false;
        activity.pullToRefreshGridView.onRefreshComplete();
    }
}

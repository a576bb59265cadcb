/*
 * Network handler for one product-list page from ProductListAdapter. A reply whose success flag is
 * true goes to handleResponse with the stored request index. Error codes and errors only stop the
 * pull-to-refresh animation after the base class runs.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ProductListCallback extends NetworkErrorHandler {
    final ProductListAdapter adapter;
    final int requestIndex;

    ProductListCallback(ProductListAdapter adapter, Context context, int requestIndex) {
        super(context);
        this.adapter = adapter;
        this.requestIndex = requestIndex;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public void logResponse(JSONObject res) throws JSONException {
        super.logResponse(res);
        // getBoolean throws JSONException when the success key is missing or not a boolean, unlike
        // the optBoolean used by the other callbacks.
        if (res.getBoolean("success")) {
            adapter.handleResponse(res, requestIndex);
        }
    }

    @Override
    public void handleErrorCode(int code) {
        super.handleErrorCode(code);
        if (adapter.listView != null) {
            adapter.listView.onRefreshComplete();
        }
    }

    @Override
    public void handleError(ErrorInfo error) {
        super.handleError(error);
        if (adapter.listView != null) {
            adapter.listView.onRefreshComplete();
        }
    }
}

/*
 * Network handler for a single product delete sent by ProductListAdapter.requestDelete. When the
 * reply's success flag is true, it removes the product at the stored position, which also reposts
 * the cart count. Other outcomes only run the base-class handling.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDeleteCallback extends NetworkErrorHandler {
    final ProductListAdapter adapter;
    final int position;

    ProductDeleteCallback(ProductListAdapter adapter, Context context, int position) {
        super(context);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public void logResponse(JSONObject res) throws JSONException {
        super.logResponse(res);
        // Removal uses the index stored at construction, not the product id.
        if (res.optBoolean("success")) {
            adapter.removeProduct(position);
        }
    }

    @Override
    public void handleErrorCode(int code) {
        super.handleErrorCode(code);
    }

    @Override
    public void handleError(ErrorInfo error) {
        super.handleError(error);
    }
}

/*
 * Handles the network answer to an order submission for StreetProductOrderActivity. A progress
 * indicator shows from onPrepare until logResponse or handleErrorCode runs, and both of those hide
 * it first. A completed order goes to onOrderPlaced; any other answer shows the server's error
 * text as a hint.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.street.model.BuyQueryResult;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to placing the orders: {success, data: {complete, order_ids, total_price}} or the
 * server's error.
 */
class ProductOrderSubmitCallback extends NetworkErrorHandler {

    final StreetProductOrderActivity activity;

    ProductOrderSubmitCallback(StreetProductOrderActivity activity, Context context) {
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
        BuyQueryResult result = new BuyQueryResult(response.optJSONObject("data"));
        // Both the success flag and complete must be true. A successful answer with complete false
        // still takes the error branch.
        if (response.optBoolean("success") && result.getComplete()) {
            activity.onOrderPlaced(result);
        } else {
            HintDialog.createErrorHint(activity, response.optString("error"), 1500L);
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        // Hidden before the base handling runs, so the indicator does not stay up after a failed
        // request.
        activity.hideProgress();
        super.handleErrorCode(errorCode);
    }
}

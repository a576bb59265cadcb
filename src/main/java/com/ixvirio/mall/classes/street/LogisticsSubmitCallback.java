/*
 * Handles the logistics submit response. After the base handler logs it, the progress is hidden,
 * and only when success is true is the data field passed to onSubmitSuccess as a string. Error
 * codes go to the base handler and then hide the progress.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class LogisticsSubmitCallback extends NetworkErrorHandler {

    final StreetAfterSaleLogisticsActivity activity;

    LogisticsSubmitCallback(StreetAfterSaleLogisticsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        activity.hideProgress();
        if (response.optBoolean("success")) {
            activity.onSubmitSuccess(response.optString("data"));
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        super.handleErrorCode(errorCode);
        activity.hideProgress();
    }

}

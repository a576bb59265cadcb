/*
 * Fills the logistics activity's companies array from the response's data array, creating one
 * DeliveryCompany per element, after the base handler has logged the response and the progress has
 * been hidden. Error codes go to the base handler first and then hide the progress.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.classes.street.model.DeliveryCompany;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取快递公司列表Callback
 */
class DeliveryCompanyCallback extends NetworkErrorHandler {

    final StreetAfterSaleLogisticsActivity activity;

    DeliveryCompanyCallback(StreetAfterSaleLogisticsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        activity.hideProgress();
        JSONArray companysJson = response.optJSONArray("data");
        // The array is sized to the response and replaces any earlier list; an empty data array
        // leaves zero companies.
        activity.companies = new DeliveryCompany[companysJson.length()];
        for (int i = 0; i < companysJson.length(); i++) {
            activity.companies[i] = new DeliveryCompany();
            // A failed parse is printed and skipped, which leaves that slot as a default
            // DeliveryCompany rather than null, so later indexing still finds an object.
            try {
                activity.companies[i].fromJson(DeliveryCompany.class, companysJson.optJSONObject(i), activity.companies[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        super.handleErrorCode(errorCode);
        activity.hideProgress();
    }
}

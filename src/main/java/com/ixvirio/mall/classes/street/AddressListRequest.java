/*
 * Network callback for loading the address list that keeps the manager activity's adapter in step
 * with the request. onPrepare posts AddressListRefreshTask to the app handler so onRequestStart
 * runs there, and a response posts ContactListTask with the JSON. Both post before delegating to
 * NetworkErrorHandler. Error codes and error info call the adapter's onRequestFailed directly,
 * without posting, then pass on to the base class.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class AddressListRequest extends NetworkErrorHandler {
    final StreetAddressManagerActivity activity;

    AddressListRequest(StreetAddressManagerActivity streetAddressManagerActivity, Context context) {
        super(context);
        this.activity = streetAddressManagerActivity;
    }

    @Override
    public void onPrepare() {
        Ixvirio.getInstance().getHandler().post(new AddressListRefreshTask(this));
        super.onPrepare();
    }

    @Override
    public void logResponse(JSONObject jSONObject) throws JSONException {
        Ixvirio.getInstance().getHandler().post(new ContactListTask(this, jSONObject));
        super.logResponse(jSONObject);
    }

    @Override
    public void handleErrorCode(int i) {
        this.activity.adapter.onRequestFailed();
        super.handleErrorCode(i);
    }

    @Override
    public void handleError(ErrorInfo errorInfo) {
        this.activity.adapter.onRequestFailed();
        super.handleError(errorInfo);
    }
}

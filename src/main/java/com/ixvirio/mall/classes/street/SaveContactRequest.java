package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to saving an address; it keeps what was sent, so the saved Contact can be built from it.
 * Its work runs on the main thread through the posted tasks.
 */
class SaveContactRequest extends NetworkErrorHandler {

    final StreetAddOrEditAddressActivity activity;
    final String name;
    final String phone;
    final String region;
    final String address;

    SaveContactRequest(StreetAddOrEditAddressActivity activity, Context context, String name, String phone,
            String region, String address) {
        super(context);
        this.activity = activity;
        this.name = name;
        this.phone = phone;
        this.region = region;
        this.address = address;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        activity.showProgress(null);
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        Ixvirio.getInstance().getHandler().post(new SaveContactTask(this, response));
    }

    @Override
    public void handleErrorCode(int errorCode) {
        Ixvirio.getInstance().getHandler().post(new RefreshTask(this));
        super.handleErrorCode(errorCode);
    }

    @Override
    public void handleError(ErrorInfo errorInfo) {
        Ixvirio.getInstance().getHandler().post(new ReloadTask(this));
        super.handleError(errorInfo);
    }
}

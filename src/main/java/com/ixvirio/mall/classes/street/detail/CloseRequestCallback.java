/*
 * Receives the result of the close-order request. On either a response or an error code, it first
 * hides the progress dialog that requestClose showed, skipping that step if the activity is null
 * or finishing. On a response it passes the handler's actionType to the listener's onDeleteAction;
 * on an error code it leaves further handling to NetworkErrorHandler.
 */
package com.ixvirio.mall.classes.street.detail;

import android.content.Context;

import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class CloseRequestCallback extends NetworkErrorHandler {
    final BaseActivity activity;
    final StreetOrderActionHandler handler;
    CloseRequestCallback(StreetOrderActionHandler handler, Context context, BaseActivity activity) {
        super(context);
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject json) throws JSONException {
        // No success flag is read here, unlike the receipt callback, so any parsed response leads
        // on to onDeleteAction.
        super.logResponse(json);
        if (activity != null && !activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
        if(handler.listener != null){
            handler.listener.onDeleteAction(handler.actionType);
        }
    }

    @Override
    public void handleErrorCode(int code) {
        if (activity != null && !activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
        // The progress dialog is dismissed before the base error handling runs.
        super.handleErrorCode(code);
    }
}

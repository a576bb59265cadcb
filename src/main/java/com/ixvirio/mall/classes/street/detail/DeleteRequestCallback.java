/*
 * Receives the result of the delete-order request. On both a response and an error code, it first
 * hides the progress dialog that requestDelete showed, skipping that step if the activity is null
 * or finishing. On a response it passes the handler's actionType to the listener's
 * onOrderSelected; on an error code it hands over to NetworkErrorHandler.
 */
package com.ixvirio.mall.classes.street.detail;

import android.content.Context;

import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteRequestCallback extends NetworkErrorHandler {
    final BaseActivity activity;
    final StreetOrderActionHandler handler;
    DeleteRequestCallback(StreetOrderActionHandler handler, Context context, BaseActivity activity) {
        super(context);
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject json) throws JSONException {
        // No success flag is read, so any response that parses leads on to onOrderSelected.
        super.logResponse(json);
        if (activity != null && !activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
        if(handler.listener != null){
            handler.listener.onOrderSelected(handler.actionType);
        }
    }

    @Override
    public void handleErrorCode(int code) {
        if (activity != null && !activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
        // The progress dialog is dismissed before the base class handles the error code.
        super.handleErrorCode(code);
    }
}

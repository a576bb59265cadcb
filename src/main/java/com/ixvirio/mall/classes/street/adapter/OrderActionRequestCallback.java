/*
 * Network handler shared by the close, delete and confirm-receipt requests that
 * OrderListAdapter.createActionCallback builds. Both logResponse and handleErrorCode dismiss the
 * progress dialog that createActionCallback showed before the request. logResponse then passes the
 * order group to the action listener's success or failure method, chosen by the reply's success
 * flag.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.content.Context;

import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class OrderActionRequestCallback extends NetworkErrorHandler {
    final OrderListAdapter adapter;
    final BaseActivity activity;
    final OrderListAdapter.OrderActionListener callback;
    final OrderGroup group;

    OrderActionRequestCallback(OrderListAdapter adapter, Context context, BaseActivity activity, OrderListAdapter.OrderActionListener callback, OrderGroup group) {
        super(context);
        this.adapter = adapter;
        this.activity = activity;
        this.callback = callback;
        this.group = group;
    }

    @Override
    public void logResponse(JSONObject res) throws JSONException {
        super.logResponse(res);
        // The finishing check keeps the code from touching the dialog of an activity that is
        // already closing.
        if (activity != null && !activity.isFinishing()) {
            activity.dismissProgressDialog();
        }

        // optBoolean yields false when "success" is missing or not a boolean, so such a reply goes
        // to onActionFailure instead of throwing.
        boolean success = res.optBoolean("success");
        if (success) {
            if (callback != null) {
                callback.onActionSuccess(group);
            }
        } else {
            if (callback != null) {
                callback.onActionFailure(group);
            }
        }
    }

    @Override
    public void handleErrorCode(int code) {
        super.handleErrorCode(code);
        if (activity != null && !activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
    }
}

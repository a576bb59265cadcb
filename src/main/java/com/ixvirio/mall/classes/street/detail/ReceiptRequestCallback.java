/*
 * Receives the result of the confirm-receipt request. On a response it hides the progress dialog,
 * guarding against a null or finishing activity, and then reads the boolean "success". When it is
 * true, the listener gets onStatusAction with the handler's actionType; otherwise an error hint is
 * shown for 1500 ms. On an error code the base class handles it first, and only after that is the
 * progress dialog hidden.
 */
package com.ixvirio.mall.classes.street.detail;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ReceiptRequestCallback extends NetworkErrorHandler {
    final BaseActivity activity;
    /**
     * The second context is the one used to show the failure hint. requestReceipt passes the same
     * context for both parameters.
     */
    final Context context2;
    final StreetOrderActionHandler handler;

    ReceiptRequestCallback(StreetOrderActionHandler handler, final Context context, BaseActivity activity, Context context2) {
        super(context);
        this.handler = handler;
        this.activity = activity;
        this.context2 = context2;
    }

    @Override
    public void logResponse(JSONObject json) throws JSONException {
        super.logResponse(json);
        if (activity != null && !activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
        // optBoolean yields false when the key is missing or not a boolean, so a reply without
        // "success" shows the failure hint.
        if (json.optBoolean("success")) {
            if (handler.listener != null) {
                handler.listener.onStatusAction(handler.actionType);
            }
        } else {
            HintDialog.createErrorHint(context2,
                    R.string.mall_order_confirm_fail,
                    1500L);
        }
    }

    @Override
    public void handleErrorCode(int code) {
        // Unlike the close and delete callbacks, the base error handling runs before the progress
        // dialog is dismissed.
        super.handleErrorCode(code);
        if (activity != null && !activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
    }
}

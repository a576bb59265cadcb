/*
 * Callback for the server notification sent after a 9000 payment status. On a successful response
 * it shows the diamond_success_pay hint on the payment-ways activity with a duration argument of
 * 1500L. Error codes use the base handling.
 */
package com.ixvirio.mall.classes.pay;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class PaySuccessCallback extends NetworkErrorHandler {
    final PayResultHandler handler;

    PaySuccessCallback(PayResultHandler handler, Context context) {
        super(context);
        this.handler = handler;
    }

    @Override
    public void logResponse(JSONObject json) throws JSONException {
        super.logResponse(json);
        HintDialog.showHint(
                handler.activity, R.string.diamond_success_pay, 1500L
        );
    }

    @Override
    public void handleErrorCode(int code) {
        super.handleErrorCode(code);
    }
}

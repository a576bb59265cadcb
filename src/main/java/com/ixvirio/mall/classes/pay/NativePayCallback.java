/*
 * Network callback for the native payment path. When the pay-info request succeeds, it takes the
 * sign_data string from the response and hands it to the AlipayPayer, together with the activity's
 * result handler. Error codes go to NetworkErrorHandler unchanged.
 */
package com.ixvirio.mall.classes.pay;

import android.content.Context;

import com.ixvirio.mall.classes.pay.securepay.AlipayPayer;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class NativePayCallback extends NetworkErrorHandler {
    final NativePayClickListener clickListener;
    final AlipayPayer            payer;

            NativePayCallback(NativePayClickListener clickListener, Context context, AlipayPayer payer) {
                super(context);
                this.clickListener = clickListener;
                this.payer = payer;
            }

    @Override
    public void logResponse(JSONObject json) throws JSONException {
        super.logResponse(json);

        // optString yields an empty string when sign_data is absent, so pay is still called.
        String sign = json.optString("sign_data");
        // The 1 passed here is the only msg.what value that PayResultHandler acts on.
        payer.pay(
                sign,
                clickListener.activity.handler,
                1,
                clickListener.activity);
    }

    @Override
    public void handleErrorCode(int code) {
        super.handleErrorCode(code);
    }
}

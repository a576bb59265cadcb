/*
 * Handles the reply to VerifyLoginActivity's request for an SMS code. The loading hint is built
 * once in the constructor, shown in onPrepare and dismissed by each outcome method. A reply
 * without a true success flag shows a generic error hint for 1500 ms. Error codes and other
 * request errors also reset the send button, which cancels any running countdown.
 */
package com.ixvirio.mall.classes.login;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeRequestCallback extends NetworkErrorHandler {
    final VerifyLoginActivity activity;
    final HintDialog dialog;

    SendCodeRequestCallback(VerifyLoginActivity verifyLoginActivity, Context context) {
        super(context);
        activity = verifyLoginActivity;
        dialog = HintDialog.createLoadingHint(verifyLoginActivity);
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        dialog.dismiss();
        // optBoolean gives false when the key is missing, so a reply with no success field also
        // shows the error hint.
        if (!response.optBoolean("success"))
            HintDialog.createErrorHint(activity, R.string.error_code_default, 1500L);
    }

    @Override
    public void onPrepare() {
        dialog.show();
        super.onPrepare();
    }

    @Override
    public void handleErrorCode(int errorCode) {
        dialog.dismiss();
        activity.resetSendButton();
        super.handleErrorCode(errorCode);
    }

    @Override
    public void handleError(ErrorInfo info) {
        super.handleError(info);
        dialog.dismiss();
        activity.resetSendButton();
    }
}

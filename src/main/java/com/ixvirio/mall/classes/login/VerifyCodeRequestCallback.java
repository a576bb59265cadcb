/*
 * Handles the reply to a code login from VerifyLoginActivity. The loading hint made in the
 * constructor is shown in onPrepare and dismissed on a reply or an error code. A reply goes to
 * handleLoginResponse together with activity.phoneNumber, which submitCode sets just before the
 * request, and only a true result calls onLoginSuccess.
 */
package com.ixvirio.mall.classes.login;

import android.content.Context;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeRequestCallback extends NetworkErrorHandler {
    final VerifyLoginActivity activity;
    final HintDialog dialog;

    VerifyCodeRequestCallback(VerifyLoginActivity loginActivity, Context context) {
        super(context);
        activity = loginActivity;
        dialog = HintDialog.createLoadingHint(loginActivity);
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        dialog.dismiss();
        if (activity.handleLoginResponse(response, activity.phoneNumber))
            activity.onLoginSuccess();
    }

    @Override
    public void onPrepare() {
        dialog.show();
        super.onPrepare();
    }

    @Override
    public void handleErrorCode(int errCode) {
        dialog.dismiss();
        super.handleErrorCode(errCode);
    }
}

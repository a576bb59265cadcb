/*
 * Receives the result of the password login request and routes it back to LoginActivity. onPrepare
 * shows the progress dialog, and each of the three outcome methods dismisses it, re-enabling
 * loginButton unless the login succeeds. Password errors are also counted here to decide when the
 * dedicated dialog replaces the default error handling.
 */
package com.ixvirio.mall.classes.login;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class LoginRequestCallback extends NetworkErrorHandler {
    final LoginActivity activity;
    final String account;

    LoginRequestCallback(LoginActivity loginActivity, Context context, String loginAccount) {
        super(context);
        activity = loginActivity;
        account = loginAccount;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        activity.dismissProgressDialog();
        super.logResponse(response);
        // A false return keeps the user on the screen with the button usable again.
        if (activity.handleLoginResponse(response, account)) {
            activity.onLoginSuccess();
        } else {
            activity.loginButton.setEnabled(true);
        }
    }

    @Override
    public void onPrepare() {
        activity.showProgressDialog(null, false);
    }

    @Override
    public void handleErrorCode(int errorCode) {
        activity.dismissProgressDialog();
        activity.loginButton.setEnabled(true);

        // 10006: 密码错误
        if (errorCode == 10006) {
            // Example: the first and second wrong passwords go to the default error handling. The
            // third, and any later one until a dialog button resets the count, shows the password
            // error dialog instead.
            activity.passwordErrorCount++;
            if (activity.passwordErrorCount >= 3) {
                activity.showPasswordErrorDialog();
            } else
                super.handleErrorCode(errorCode);
        } else
            super.handleErrorCode(errorCode);

        // The LoginFailure event is logged for every error code, but not for errors that arrive
        // through handleError.
        MobclickAgent.onEvent(activity, "LoginFailure");
    }

    @Override
    public void handleError(ErrorInfo info) {
        activity.dismissProgressDialog();
        activity.loginButton.setEnabled(true);
        super.handleError(info);
    }
}

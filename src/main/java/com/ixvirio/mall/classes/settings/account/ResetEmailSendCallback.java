/*
 * Network callback for sending the reset email. The activity's progress dialog is shown in
 * onPrepare and dismissed on both paths. Any response that reaches logResponse shows a result
 * dialog built from the success string.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class ResetEmailSendCallback
extends NetworkErrorHandler {
    final ResetByEmailActivity activity;
    final String email;

    ResetEmailSendCallback(ResetByEmailActivity resetByEmailActivity, Context context, String string2) {
        super(context);
        this.activity = resetByEmailActivity;
        this.email = string2;
    }

    @Override
    public void handleErrorCode(int n) {
        this.activity.dismissProgressDialog();
        super.handleErrorCode(n);
    }

    @Override
    public void logResponse(JSONObject jSONObject) {
        this.activity.dismissProgressDialog();
        // The string's format placeholder receives the email given to the constructor.
        this.activity.showResultDialog(String.format(this.activity.getString(R.string.login_password_send_email_success), this.email), true);
    }

    @Override
    public void onPrepare() {
        this.activity.showProgressDialog(null, false);
    }
}

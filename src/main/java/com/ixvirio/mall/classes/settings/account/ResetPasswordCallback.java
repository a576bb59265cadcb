/*
 * Network callback for the password reset request. It shows the activity's loading indicator
 * before the call; on a reply it hides the indicator and shows a 1.5 second success hint, and
 * closing that hint ends the reset flow.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class ResetPasswordCallback extends NetworkErrorHandler {

    final ResetPasswordActivity activity;

    ResetPasswordCallback(ResetPasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject o) {
        activity.hideLoading();
        HintDialog.showHint(activity, R.string.setting_password_success, 1500L, new ResetPasswordDismissListener(this));
    }

    @Override
    public void onPrepare() {
        activity.showLoading(null, false);
    }

    @Override
    public void handleErrorCode(int errorCode) {
        // The indicator is hidden before the base class handles the error, so it does not stay up
        // after a failed request.
        activity.hideLoading();
        super.handleErrorCode(errorCode);
    }
}

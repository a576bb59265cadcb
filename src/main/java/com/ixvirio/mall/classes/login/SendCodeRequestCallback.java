package com.ixvirio.mall.classes.login;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The loading hint is created with the callback, shown in onPrepare, and dismissed on every
 * outcome.
 */
class SendCodeRequestCallback extends NetworkErrorHandler {
    final VerifyLoginActivity activity;
    final HintDialog dialog;

    SendCodeRequestCallback(VerifyLoginActivity verifyloginactivity, Context context) {
        super(context);
        activity = verifyloginactivity;
        dialog = HintDialog.createLoadingHint(verifyloginactivity);
    }

    @Override
    public void logResponse(JSONObject jsonobject) throws JSONException {
        super.logResponse(jsonobject);
        dialog.dismiss();
        // A reply without success set to true shows the generic error hint.
        if (!jsonobject.optBoolean("success"))
            HintDialog.createErrorHint(activity, R.string.error_code_default, 1500L);
    }

    @Override
    public void onPrepare() {
        dialog.show();
        super.onPrepare();
    }

    /**
     * An error stops the countdown and enables the send button again, so a new code can be
     * requested.
     */
    @Override
    public void handleErrorCode(int i) {
        dialog.dismiss();
        activity.resetSendButton();
        super.handleErrorCode(i);
    }

    @Override
    public void handleError(ErrorInfo errorinfo) {
        super.handleError(errorinfo);
        dialog.dismiss();
        activity.resetSendButton();
    }
}

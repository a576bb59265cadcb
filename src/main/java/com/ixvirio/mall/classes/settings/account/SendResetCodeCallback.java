/*
 * Network callback for the request that sends a reset code to a phone number. Before the call it
 * shows its own loading hint and records the number on the activity. On a reply it tells the
 * activity the code was sent, or shows a default error hint when the server reports no success.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class SendResetCodeCallback extends NetworkErrorHandler {

    final String phoneNumber;
    final ResetPasswordByPhoneNumActivity activity;

    /**
     * Created once in the constructor, so show and both dismiss calls act on the same dialog.
     */
    HintDialog loadingDialog;

    SendResetCodeCallback(ResetPasswordByPhoneNumActivity activity, Context context, String phoneNumber) {
        super(context);
        this.loadingDialog = HintDialog.createLoadingHint(activity);
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onPrepare() {
        loadingDialog.show();
        // The number is stored as pending when the request starts, before any reply arrives.
        activity.pendingPhoneNumber = phoneNumber;
        super.onPrepare();
    }

    @Override
    public void logResponse(JSONObject o) throws JSONException {
        super.logResponse(o);
        loadingDialog.dismiss();
        // A reply with no "success" key reads as false and takes the error branch.
        boolean success = o.optBoolean("success");
        if (success) {
            activity.onCodeSent();
        } else {
            HintDialog.createErrorHint(activity, R.string.error_code_default, 1500L);
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        loadingDialog.dismiss();
        super.handleErrorCode(errorCode);
    }
}

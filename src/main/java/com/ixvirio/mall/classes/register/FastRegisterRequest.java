/*
 * Network callback for the fast-registration phone step: before the request it shows a loading
 * hint and records the phone as the activity's account, and when a reply or an error code arrives
 * it dismisses that hint.
 */
package com.ixvirio.mall.classes.register;

import android.content.Context;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.R;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class FastRegisterRequest extends NetworkErrorHandler {

    final FastRegisterActivity activity;
    final String phone;
    final HintDialog loadingDialog;

    FastRegisterRequest(FastRegisterActivity activity, Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phone = phone;
        loadingDialog = HintDialog.createLoadingHint(activity);
    }

    @Override
    public void onPrepare() {
        loadingDialog.show();
        // The account is set before any reply arrives, so FastRegisterResponse can later read this
        // phone from activity.account.
        activity.account = phone;
        super.onPrepare();
    }


    @Override
    public void logResponse(JSONObject jsonObject) throws JSONException {
        super.logResponse(jsonObject);
        loadingDialog.dismiss();
        // optBoolean returns false when the key is missing, so a reply with no success flag also
        // shows the default error hint for 1500 ms.
        if (!jsonObject.optBoolean("success")) {
            HintDialog.createErrorHint(activity, R.string.error_code_default, 1500L);
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        loadingDialog.dismiss();
        // Resetting the send button lets the user request again after a failed call.
        activity.resetSendButton();
        super.handleErrorCode(errorCode);
    }
}

/*
 * Network callback for checking a code on the verify screen. A loading hint built in the
 * constructor is shown in onPrepare and dismissed on both paths. A successful response only closes
 * the hint, with no further step taken here.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeCallback
extends NetworkErrorHandler {
    final SettingPhoneVerifyActivity activity;
    HintDialog loadingDialog;

    VerifyCodeCallback(SettingPhoneVerifyActivity settingPhoneVerifyActivity, Context context) {
        super(context);
        this.activity = settingPhoneVerifyActivity;
        this.loadingDialog = HintDialog.createLoadingHint(settingPhoneVerifyActivity);
    }

    @Override
    public void handleErrorCode(int n) {
        this.loadingDialog.dismiss();
        super.handleErrorCode(n);
    }

    @Override
    public void logResponse(JSONObject jSONObject) throws JSONException {
        super.logResponse(jSONObject);
        this.loadingDialog.dismiss();
        // optBoolean returns false for a missing field, so a response without success also shows
        // the 1500 ms error hint.
        if (!jSONObject.optBoolean("success")) {
            HintDialog.createErrorHint(this.activity, R.string.error_code_70001, 1500L);
        }
    }

    @Override
    public void onPrepare() {
        this.loadingDialog.show();
        super.onPrepare();
    }
}

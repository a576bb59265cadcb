/*
 * Network callback for requesting a verification code for a phone number. onPrepare records the
 * number on the activity and in preferences before the request goes out, so the number is kept
 * even if the request fails. A response whose success field is true passes control to the
 * activity's onCodeSent; any other response shows a generic error hint for 1500 ms.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneCodeRequestCallback
extends NetworkErrorHandler {
    final SettingPhoneInputActivity activity;
    HintDialog loadingDialog;
    final String phone;

    PhoneCodeRequestCallback(SettingPhoneInputActivity settingPhoneInputActivity, Context context, String string2) {
        super(context);
        this.activity = settingPhoneInputActivity;
        this.loadingDialog = HintDialog.createLoadingHint(settingPhoneInputActivity);
        this.phone = string2;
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
        if (jSONObject.optBoolean("success")) {
            this.activity.onCodeSent();
            return;
        }
        HintDialog.createErrorHint(this.activity, R.string.error_code_default, 1500L);
    }

    @Override
    public void onPrepare() {
        this.loadingDialog.show();
        // Set in onPrepare and not on success, so requestedPhone holds this number from the moment
        // a request starts, whatever its outcome.
        this.activity.requestedPhone = this.phone;
        UserPrefs.putString("phone_code_num", this.activity.requestedPhone);
        super.onPrepare();
    }
}

/*
 * Network callback for the request that clears the bound phone. It uses the activity's progress
 * dialog instead of its own hint, showing it in onPrepare and dismissing it on both outcomes.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.JsonUtils2;

import org.json.JSONObject;

class PhoneSubmitCallback
extends NetworkErrorHandler {
    final SettingPhoneInputActivity activity;

    PhoneSubmitCallback(SettingPhoneInputActivity settingPhoneInputActivity, Context context) {
        super(context);
        this.activity = settingPhoneInputActivity;
    }

    @Override
    public void handleErrorCode(int n) {
        this.activity.dismissProgressDialog();
        super.handleErrorCode(n);
    }

    @Override
    public void logResponse(JSONObject jSONObject) {
        this.activity.dismissProgressDialog();
        JsonUtils2.saveToCache(jSONObject, JsonUtils2.getCachePath(SettingPhoneVerifyActivity.getCacheKey()));
        // The phone is set to an empty string and saved before the activity finishes with result
        // 16, which callers can tell apart from the bind result 9.
        UserManager.getInstance().setPhone("");
        UserManager.getInstance().save();
        this.activity.finishWithResult(16);
    }

    @Override
    public void onPrepare() {
        this.activity.showProgressDialog(null, false);
    }
}

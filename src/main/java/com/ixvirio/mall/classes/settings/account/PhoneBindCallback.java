/*
 * Network callback for the phone bind request of the input screen. A loading hint built in the
 * constructor is shown in onPrepare and dismissed on both the error and response paths. The
 * response path checks no success flag, so every response that reaches logResponse is treated as a
 * completed bind.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.JsonUtils2;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneBindCallback
extends NetworkErrorHandler {
    final SettingPhoneInputActivity activity;
    HintDialog loadingDialog;
    final String phone;

    PhoneBindCallback(SettingPhoneInputActivity settingPhoneInputActivity, Context context, String string2) {
        super(context);
        this.activity = settingPhoneInputActivity;
        this.loadingDialog = HintDialog.createLoadingHint(settingPhoneInputActivity);
        this.phone = string2;
    }

    @Override
    public void handleErrorCode(int n) {
        // Dismissed first so the hint is gone before the base class reports the error code.
        this.loadingDialog.dismiss();
        super.handleErrorCode(n);
    }

    @Override
    public void logResponse(JSONObject jSONObject) throws JSONException {
        super.logResponse(jSONObject);
        this.loadingDialog.dismiss();
        // The response is cached under the same key as the other bind callbacks, then the local
        // user takes this phone and is saved before the activity closes with result 9.
        JsonUtils2.saveToCache(jSONObject, JsonUtils2.getCachePath(SettingPhoneVerifyActivity.getCacheKey()));
        UserManager.getInstance().setPhone(this.phone);
        UserManager.getInstance().save();
        this.activity.finishWithResult(9);
    }

    @Override
    public void onPrepare() {
        this.loadingDialog.show();
        super.onPrepare();
    }
}

/*
 * Network callback for the phone request made from the verify screen. A loading hint made in the
 * constructor is shown in onPrepare and dismissed on both the error and response paths. On any
 * response it caches the JSON under the verify screen's cache key, sets and saves the local user's
 * phone, and finishes the activity with its default result.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.JsonUtils2;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneRebindCallback
extends NetworkErrorHandler {
    final SettingPhoneVerifyActivity activity;
    HintDialog loadingDialog;
    final String phone;

    PhoneRebindCallback(SettingPhoneVerifyActivity settingPhoneVerifyActivity, Context context, String string2) {
        super(context);
        this.activity = settingPhoneVerifyActivity;
        this.loadingDialog = HintDialog.createLoadingHint(settingPhoneVerifyActivity);
        this.phone = string2;
    }

    @Override
    public void handleErrorCode(int n) {
        this.loadingDialog.dismiss();
        super.handleErrorCode(n);
    }

    @Override
    public void logResponse(JSONObject jSONObject) throws JSONException {
        // The superclass logs the response before the hint closes; no success field is checked.
        super.logResponse(jSONObject);
        this.loadingDialog.dismiss();
        JsonUtils2.saveToCache(jSONObject, JsonUtils2.getCachePath(SettingPhoneVerifyActivity.getCacheKey()));
        UserManager.getInstance().setPhone(this.phone);
        UserManager.getInstance().save();
        this.activity.finishWithDefault();
    }

    @Override
    public void onPrepare() {
        this.loadingDialog.show();
        super.onPrepare();
    }
}

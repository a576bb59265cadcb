/*
 * Handles a user-info reply for the registration activity: it hides the shared loading hint, saves
 * and applies the profile from user_info, then ends registration. On an error code it hides the
 * hint and ends registration all the same.
 */
package com.ixvirio.mall.classes.register;

import android.content.Context;

import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterUserInfoCallback extends NetworkErrorHandler {

    final RegisterActivity activity;

    RegisterUserInfoCallback(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject data) {
        if (activity.loadingHint.isShowing()) {
            activity.loadingHint.dismiss();
        }
        try {
            JSONObject userInfo = data.getJSONObject("user_info");
            // 设置用户基本信息
            UserManager userManager = new UserManager(userInfo);
            userManager.save();
            UserManager.updateCurrent();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.finishRegistration();
    }

    @Override
    public void handleErrorCode(int errorCode) {
        if (activity.loadingHint.isShowing()) {
            activity.loadingHint.dismiss();
        }
        activity.finishRegistration();
    }

}

/*
 * Handles the reply to the full registration request: from a parsed response it sets RESULT_OK,
 * saves the login info, the phone and the profile, refreshes the session, then either uploads the
 * chosen avatar or hides the loading hint and finishes. onPrepare creates the activity's shared
 * loadingHint on first use and shows it, and the error-code path hides it and logs a failure
 * event.
 */
package com.ixvirio.mall.classes.register;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.ResponseUtils;

import org.json.JSONObject;

class RegisterSuccessCallback extends NetworkErrorHandler {

    final RegisterActivity activity;
    final String phone;

    RegisterSuccessCallback(RegisterActivity activity, Context context, String phone) {
        super(context);
        this.activity = activity;
        this.phone = phone;
    }

    /**
     * 注册接口请求成功，取得user_info值， 更新用户资料。
     */
    @Override
    public void logResponse(JSONObject jsonObject) {
        JSONObject response = ResponseUtils.parseResponse(jsonObject);
        if (response == null) {
            return;
        }
        // RESULT_OK is set before the try block, so it stays set even if saving the user data
        // below throws.
        activity.setResult(Activity.RESULT_OK);

        try {
            MobclickAgent.onEvent(activity, "RegisterSuccess");
            JSONObject userInfo = response.getJSONObject("user_info");
            // 更新用户信息
            AccountManager.getInstance().saveLoginInfo(response);
            AccountManager.getInstance().setPhone(phone);
            AccountManager.getInstance().persist();
            // 更新用户资料，但是设置头像在后面完成。
            try {
                UserManager userManager = new UserManager(userInfo);
                userManager.save();
                UserManager.updateCurrent();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Ixvirio.getInstance().refreshSession();
            // With an avatar path, the hint stays up and uploadAvatar is called instead of
            // finishRegistration; without one, the hint is hidden and registration ends here.
            if (activity.avatarPath != null) {
                activity.uploadAvatar();
            } else {
                if (activity.loadingHint.isShowing()) {
                    activity.loadingHint.dismiss();
                }
                activity.finishRegistration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepare() {
        // RegisterUserInfoCallback reads this same loadingHint without a null check, so it is
        // created here once and then reused.
        if (activity.loadingHint == null) {
            activity.loadingHint = HintDialog.createLoadingHint(activity);
        }
        if (!activity.loadingHint.isShowing()) {
            activity.loadingHint.setMessage(R.string.register_waiting);
            activity.loadingHint.show();
        }
        // Cancelable is cleared on every call, including when the hint was already showing from an
        // earlier step.
        activity.loadingHint.setCancelable(false);
    }

    @Override
    public void handleErrorCode(int errorCode) {
        if (activity.loadingHint.isShowing()) {
            activity.loadingHint.dismiss();
        }
        MobclickAgent.onEvent(activity, "RegisterFailure");
        super.handleErrorCode(errorCode);
    }

}

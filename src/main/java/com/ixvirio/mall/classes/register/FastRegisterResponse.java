/*
 * Handles the reply to the fast-registration submit: from a parsed response it saves the login
 * info, the phone held in activity.account and the user profile, refreshes the session, clears the
 * cache, then closes the activity with a result. onPrepare shows the progress dialog, and both
 * error paths hide it and log a failure event. Every dialog call first checks isFinishing, so an
 * activity that is closing is left alone.
 */
package com.ixvirio.mall.classes.register;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.ResponseUtils;

import org.json.JSONObject;

class FastRegisterResponse extends NetworkErrorHandler {

    final FastRegisterActivity activity;

    FastRegisterResponse(FastRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * 注册接口请求成功，取得user_info值， 更新用户资料。
     */
    @Override
    public void logResponse(JSONObject jsonObject) {
        // A null parse result ends handling here, before any account data is written.
        JSONObject response = ResponseUtils.parseResponse(jsonObject);
        if (response == null) {
            return;
        }
        try {
            MobclickAgent.onEvent(activity,"RegisterSuccess");
            // getJSONObject throws when user_info is missing, which jumps to the outer catch
            // before any login info is saved.
            JSONObject userInfo = response.getJSONObject("user_info");
            // 更新用户信息
            AccountManager.getInstance().saveLoginInfo(response);
            // The phone comes from activity.account, which FastRegisterRequest sets in its
            // onPrepare, so that request has to run before this reply is handled.
            AccountManager.getInstance().setPhone(activity.account);
            AccountManager.getInstance().persist();
            // 更新用户资料
            try {
                UserManager userManager = new UserManager(userInfo);
                userManager.save();
                UserManager.updateCurrent();
            } catch (Exception e) {
                e.printStackTrace();
            }
            new NetRequest(activity).setToastEnabled(true);
            Ixvirio.getInstance().refreshSession();
            Ixvirio.getInstance().clearCache();
            if (!activity.isFinishing()) {
                activity.dismissProgressDialog();
            }
            activity.finishWithResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepare() {
        if (!activity.isFinishing()) {
            activity.showProgressDialog(activity.getResources().getString(R.string.register_waiting), false);
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        // The base handler runs first, then the dialog is hidden and the failure event is logged;
        // handleError below follows the same order.
        super.handleErrorCode(errorCode);
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
        MobclickAgent.onEvent(activity,"RegisterFailure");
    }

    @Override
    public void handleError(ErrorInfo errorInfo) {
        super.handleError(errorInfo);
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
        MobclickAgent.onEvent(activity,"RegisterFailure");
    }

}

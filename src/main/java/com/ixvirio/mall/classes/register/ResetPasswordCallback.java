/*
 * Handles the password-reset request from the fast-registration screen: onPrepare shows a progress
 * dialog and every outcome hides it. A reply sets RESULT_OK and shows a success hint, and
 * dismissing that hint closes the activity through ResetPasswordDismissListener.
 */
package com.ixvirio.mall.classes.register;

import android.app.Activity;
import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordCallback extends NetworkErrorHandler {

    final FastRegisterActivity activity;

    ResetPasswordCallback(FastRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        if (!activity.isFinishing()) {
            activity.showProgressDialog(activity.getResources().getString(R.string.reset_watting), false);
        }
        super.onPrepare();
    }

    /**
     * 密码修改成功，关闭当前界面。
     */
    @Override
    public void logResponse(JSONObject jsonObject) throws JSONException {
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
        // The dialog is hidden before the base handler runs, so it is already gone if that call
        // throws.
        super.logResponse(jsonObject);
        activity.setResult(Activity.RESULT_OK);
        // The hint shows for 1500 ms, and its dismiss listener finishes the screen, so the caller
        // receives the OK result set above.
        HintDialog.showHint(activity, R.string.changepassword_success,
                1500L, new ResetPasswordDismissListener(this));
    }

    @Override
    public void handleErrorCode(int errorCode) {
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
        // On both error paths the dialog is hidden before the base handler runs, and the screen
        // stays open.
        super.handleErrorCode(errorCode);
    }

    @Override
    public void handleError(ErrorInfo errorInfo) {
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
        super.handleError(errorInfo);
    }

}

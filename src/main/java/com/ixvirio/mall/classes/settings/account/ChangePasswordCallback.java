package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

/**
 * Shows a loading dialog on prepare and dismisses it on success or on an error code.
 */
class ChangePasswordCallback extends NetworkErrorHandler {
    final SettingChangePasswordActivity activity;

    ChangePasswordCallback(SettingChangePasswordActivity settingchangepasswordactivity, Context context) {
        super(context);
        activity = settingchangepasswordactivity;
    }

    @Override
    public void logResponse(JSONObject jsonobject) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // The screen is finished by the dismiss listener, after the 1500 ms hint closes.
        HintDialog.showHint(activity, R.string.changepassword_success, 1500L, new ChangePasswordDismissListener(this));
    }

    @Override
    public void onPrepare() {
        // Replaces any earlier loadingDialog reference with a new one.
        activity.loadingDialog = HintDialog.createLoadingHint(activity);
        if (activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void handleErrorCode(int i) {
        // Base error handling runs first, then the loading dialog is dismissed.
        super.handleErrorCode(i);
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}

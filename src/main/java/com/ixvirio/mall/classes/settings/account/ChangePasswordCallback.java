package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

/**
 * Shows loading for a password change request, from the change screen or the reset screen's
 * change mode. On success it shows a hint and then ends the change.
 */
class ChangePasswordCallback extends NetworkErrorHandler {
    final TopbarActivity activity;

    ChangePasswordCallback(TopbarActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject response) {
        // Loading is hidden here and in handleErrorCode, so both outcomes close it.
        activity.dismissProgressDialog();
        // The screen is finished by the dismiss listener, after the 1500 ms hint closes.
        HintDialog.showHint(activity, R.string.changepassword_success, 1500L, new ChangePasswordDismissListener(this));
    }

    @Override
    public void onPrepare() {
        // Replaces any earlier loading dialog with a new one.
        activity.showProgressDialog(null, false);
    }

    @Override
    public void handleErrorCode(int errCode) {
        activity.dismissProgressDialog();
        super.handleErrorCode(errCode);
    }
}

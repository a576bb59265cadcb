/*
 * Handles the phone unbind request and shows a non-cancellable dialog while it runs. On success it
 * clears and saves the stored phone and refreshes the screen. Error codes close the dialog first.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class ReleaseBindCallback extends NetworkErrorHandler {
    final SettingPhoneActivity activity;

    ReleaseBindCallback(SettingPhoneActivity phoneActivity, Context context) {
        super(context);
        activity = phoneActivity;
    }

    @Override
    public void onPrepare() {
        activity.showProgressDialog(null, false);
    }

    @Override
    public void logResponse(JSONObject response) {
        activity.dismissProgressDialog();
        HintDialog.showHint(activity, R.string.setting_person_release_bind_success, 1500L);
        // The empty string marks that no phone is bound. It is saved before updateViews, so the
        // refresh reads the cleared value.
        UserManager.getInstance().setPhone("");
        UserManager.getInstance().save();
        activity.updateViews();
    }

    @Override
    public void handleErrorCode(int errCode) {
        activity.dismissProgressDialog();
        super.handleErrorCode(errCode);
    }
}

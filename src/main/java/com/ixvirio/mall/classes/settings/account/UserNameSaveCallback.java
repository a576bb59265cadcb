/*
 * Network callback for saving a new user name. The progress dialog shows a saving message in
 * onPrepare and is dismissed on both paths. On a response the name is stored and saved locally,
 * then a success hint shows for 1500 ms.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class UserNameSaveCallback
extends NetworkErrorHandler {
    final SettingUserNameActivity activity;
    final String name;

    UserNameSaveCallback(SettingUserNameActivity settingUserNameActivity, Context context, String string2) {
        super(context);
        this.activity = settingUserNameActivity;
        this.name = string2;
    }

    @Override
    public void handleErrorCode(int n) {
        this.activity.dismissProgressDialog();
        super.handleErrorCode(n);
    }

    @Override
    public void logResponse(JSONObject jSONObject) {
        this.activity.dismissProgressDialog();
        UserManager.getInstance().setUserName(this.name);
        UserManager.getInstance().save();
        // Finishing waits for the hint's dismissal through UserNameSaveDismissListener, so the
        // user sees the message first.
        HintDialog.showHint(this.activity, R.string.setting_person_save_success, 1500L, new UserNameSaveDismissListener(this));
    }

    @Override
    public void onPrepare() {
        this.activity.showProgressDialog(this.activity.getString(R.string.setting_person_saving), false);
    }
}

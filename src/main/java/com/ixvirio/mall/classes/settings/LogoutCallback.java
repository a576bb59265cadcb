/*
 * Network callback for the logout request. It shows a progress dialog when the request starts. On
 * success and on any error code it hides the dialog and calls SettingsActivity.logout, so logout
 * runs whether or not the server call succeeds.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Context;

import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class LogoutCallback extends NetworkErrorHandler {

    final SettingsLogoutConfirmListener parent;

    LogoutCallback(SettingsLogoutConfirmListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onPrepare() {
        this.parent.activity.showProgressDialog(null, false);
    }

    @Override
    public void logResponse(JSONObject jRoot) {
        this.parent.activity.dismissProgressDialog();
        SettingsActivity.logout(this.parent.activity);
    }

    @Override
    public void handleErrorCode(int errorCode) {
        this.parent.activity.dismissProgressDialog();
        SettingsActivity.logout(this.parent.activity);
    }

}

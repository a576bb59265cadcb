/*
 * Confirm button handler for logout. It dismisses the dialog, clears the AccountManager singleton,
 * and then sends a NetRequest whose LogoutCallback completes the logout on the activity.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.net.NetRequest;

/**
 * 登出确认事件
 */
class SettingsLogoutConfirmListener implements View.OnClickListener {
    final SettingsActivity activity;
    final ConfirmDialog dialog;

    SettingsLogoutConfirmListener(SettingsActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();

        // Account data is cleared before the request is sent, so it is already gone even if the
        // request later fails.
        AccountManager.getInstance().clear();

        NetRequest request = new NetRequest(new LogoutCallback(this, this.activity));
        request.execute();
    }

}

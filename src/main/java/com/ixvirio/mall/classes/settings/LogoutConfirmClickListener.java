/*
 * Confirm-button handler for a ConfirmDialog shown from SettingAppConfigActivity. It dismisses the
 * dialog first and then calls the activity's clearCache, so clearing starts only after the prompt
 * has closed.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * 确认按钮点击事件
 */
class LogoutConfirmClickListener implements View.OnClickListener {
	final SettingAppConfigActivity settingActivity;
	final ConfirmDialog dialog;

	LogoutConfirmClickListener(final SettingAppConfigActivity settingActivity, final ConfirmDialog pDialog) {
		this.settingActivity = settingActivity;
		this.dialog = pDialog;
	}

	@Override
	public void onClick(final View pView) {
		this.dialog.dismiss();
		this.settingActivity.clearCache();
	}
}

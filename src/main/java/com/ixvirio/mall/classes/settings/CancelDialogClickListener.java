/*
 * Cancel-button handler for a ConfirmDialog shown from SettingAppConfigActivity. A click dismisses
 * the dialog and does nothing else, so the activity is left unchanged.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * 取消按钮点击事件
 *
 */
class CancelDialogClickListener implements View.OnClickListener {
	final SettingAppConfigActivity settingActivity;
	final ConfirmDialog dialog;
	
	CancelDialogClickListener(final SettingAppConfigActivity pActivity, final ConfirmDialog pDialog) {
		this.settingActivity = pActivity;
		this.dialog = pDialog;
	}
	
	@Override
	public void onClick(final View pView) {
		this.dialog.dismiss();
	}
}

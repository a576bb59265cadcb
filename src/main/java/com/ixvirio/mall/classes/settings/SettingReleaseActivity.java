package com.ixvirio.mall.classes.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

import org.json.JSONObject;

/**
 * Release screen: releases the pairing with the other half. It shows the server's note on what
 * releasing does; confirming asks the server whether the pairing still stands and, if it does,
 * offers to reset the password, after which the other half can no longer sign in.
 */
public class SettingReleaseActivity extends TopbarActivity {

	// The other half has already released the pairing (set by applyReleaseCheck).
	boolean forceUpdate;
	// The reset-password offer, once shown.
	AvatarDialog updateDialog;
	TextView noteText;
	Button confirmButton;
	// Hidden until the note arrives.
	View contentLayout;

	@Override
	public int getLayoutId() {
		return R.layout.settings_release_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		noteText = (TextView) findViewById(R.id.release_note);
		contentLayout = findViewById(R.id.contentLayout);
		confirmButton = (Button) findViewById(R.id.release_confirm);
		confirmButton.setOnClickListener(new ReleaseUpdateListener(this));
		new SettingsRequest(new ReleaseInfoCallback(this, this)).getReleaseNote();
	}

	@Override
	protected void initTopBar() {
		super.initTopBar();
		topBarView.setTitle(R.string.setting_release);
		topBarView.setLeftButton(R.drawable.topbar_left_btn_bg, R.string.half_title);
	}

	// Reads the answer of the release check.
	static void applyReleaseCheck(SettingReleaseActivity activity, JSONObject response) {
		activity.forceUpdate = response.optBoolean("released");
	}

	// Asks the server whether the pairing still stands; showProgress shows a progress dialog and
	// reports errors.
	static void checkRelease(SettingReleaseActivity activity, boolean showProgress) {
		new SettingsRequest(new ReleaseCheckCallback(activity, activity, showProgress)).checkRelease();
	}

	/**
	 * Dialog 1 tells that the pairing is already released.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		return new AlertDialog.Builder(this).setMessage(R.string.setting_release_dialog_tips)
				.setPositiveButton(R.string.ok, new ReleaseNoOpDialogListener(this)).create();
	}

	/**
	 * The pairing still stands: offers to reset the password, which releases it.
	 */
	final void onCheckFinished() {
		updateDialog = new AvatarDialog(this, 1);
		updateDialog.setMessage(R.string.setting_release_password_tips);
		updateDialog.setLeftButton(R.string.cancel, new ReleaseDismissListener(this, updateDialog));
		updateDialog.setRightmostButton(R.string.setting_release_password,
				new ReleaseResetPasswordListener(this, updateDialog));
		updateDialog.show();
	}
}

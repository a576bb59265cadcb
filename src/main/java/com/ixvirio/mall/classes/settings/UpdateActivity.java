package com.ixvirio.mall.classes.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.service.DownloadService;
import com.ixvirio.mall.widget.TopBarView;

/**
 * Version update screen: checks for a newer version and offers to download it; the vendor site
 * button opens the browser.
 */
public class UpdateActivity extends BaseActivity {

	String updateUrl;
	TextView updateButton;
	// Given to the update button only once UpdateCheckCallback has found a newer version.
	View.OnClickListener updateClickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_update);
		TopBarView topBar = (TopBarView) findViewById(R.id.topbar);
		topBar.setTitle(R.string.about_update_check);
		topBar.setLeftButton(R.drawable.topbar_left_btn_bg, R.string.about_title);
		topBar.setBackListener(new UpdateBackClickListener(this));

		updateClickListener = new UpdateClickListener(this);
		updateButton = (TextView) findViewById(R.id.textView_version_update);
		updateButton.setText(R.string.about_update_app1);
		findViewById(R.id.imageButton_go_web).setOnClickListener(updateClickListener);
		new SettingsRequest(new UpdateCheckCallback(this, this)).checkVersion();
	}

	/**
	 * Asks whether to update now, showing what is new.
	 */
	static void showUpdateDialog(UpdateActivity activity, String content, String url) {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setMessage(content);
		dialog.setOkButton(R.string.about_update_now, new UpdateConfirmClickListener(activity, dialog, url));
		dialog.setCancelButton(R.string.about_update_later, new UpdateDismissClickListener(activity, dialog));
		dialog.show();
	}

	/**
	 * Downloads the apk at url in DownloadService, which shows the progress as a notification.
	 */
	static void startUpdate(UpdateActivity activity, String url) {
		Intent intent = new Intent(activity, DownloadService.class);
		intent.putExtra("url", url);
		activity.startService(intent);
	}
}

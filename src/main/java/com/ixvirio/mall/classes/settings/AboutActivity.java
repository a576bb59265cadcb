package com.ixvirio.mall.classes.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.widget.wheel.WheelView;
import com.ixvirio.mall.widget.wheel.adapter.ArrayWheelAdapter;

import org.json.JSONObject;

import java.util.Arrays;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

/**
 * About screen: the version and its check, the upgrade list, the user agreement, following the
 * official Weibo account, and a hidden debug panel (server environment wheel and dev IP). Int
 * extra "from" 1 (opened before sign-in) turns off the auth dialog, here and in the pages it
 * opens.
 */
public class AboutActivity extends TopbarActivity {

	Context appContext;
	JSONObject aboutInfo;
	ScrollView scrollView;
	WheelView environmentWheel;
	EditText ipEdit;
	private TextView updateCheckItem;

	@Override
	public int getLayoutId() {
		return R.layout.settings_about;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, as SettingWebPage does, so the base class already sees it.
		if (getIntent().getIntExtra("from", 0) == 1) {
			showAuthDialog = false;
		}
		super.onCreate(savedInstanceState);
		appContext = getApplicationContext();
		initViews();
	}

	@Override
	protected void initTopBar() {
		super.initTopBar();
		topBarView.setTitle(R.string.about_title);
		topBarView.setLeftButton(R.drawable.topbar_left_btn_bg, R.string.setting_title);
	}

	private void initViews() {
		scrollView = (ScrollView) findViewById(R.id.about_scroll);
		((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version_android, getVersionName()));
		findViewById(R.id.about_icon_img).setOnClickListener(new AboutActionClickListener(this));

		updateCheckItem = (TextView) findViewById(R.id.about_update_check);
		updateCheckItem.setOnClickListener(new AboutPrimaryClickListener(this));
		findViewById(R.id.about_update_msg).setOnClickListener(new AboutUpdateMsgClickListener(this));
		findViewById(R.id.about_attention).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				followOfficialAccount();
			}
		});
		findViewById(R.id.about_protocol).setOnClickListener(new AboutProtocolClickListener(this));

		// Debug panel
		findViewById(R.id.about_setting_debug).setOnClickListener(new AboutSecondaryClickListener(this));
		findViewById(R.id.about_setting_textview_debug).setOnClickListener(new AboutToggleVisibilityClickListener(this));
		String[] environments = getResources().getStringArray(R.array.environment);
		environmentWheel = (WheelView) findViewById(R.id.about_setting_wheel);
		environmentWheel.setVisibleItems(environments.length);
		environmentWheel.setViewAdapter(new ArrayWheelAdapter(this, environments));
		// The stored environment, or the first one when none is stored.
		environmentWheel.setCurrentItem(Math.max(0, Arrays.asList(environments).indexOf(
				PreferenceStore.getString("setting_environment", environments[0]))));
		environmentWheel.addChangingListener(new AboutEnvironmentWheelListener(this));
		environmentWheel.setOnTouchListener(new AboutTouchListener(this));
		ipEdit = (EditText) findViewById(R.id.about_setting_dev_ip_edit);
		findViewById(R.id.about_setting_dev_ip_btn).setOnClickListener(new AboutDebugIpClickListener(this));
		findViewById(R.id.about_setting_dev_ip).setOnClickListener(new AboutEmptyClickListener(this));
	}

	private String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * Asks the server for the latest version; AboutVersionCallback shows the answer.
	 */
	final void checkVersion() {
		HintDialog tips = HintDialog.createLoadingHint(this);
		new SettingsRequest(new AboutVersionCallback(this, this, tips)).checkVersion();
	}

	/**
	 * Follows the official Weibo account; ShareActionListener reports the result.
	 */
	final void followOfficialAccount() {
		Platform weibo = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		weibo.setPlatformActionListener(new ShareActionListener(this));
		weibo.followFriend("1000000001");
	}

	final void showDebugEntry() {
		findViewById(R.id.about_setting_debug).setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the chosen server, the wheel and, for the dev server, the IP row.
	 */
	final void showDebugPanel() {
		findViewById(R.id.about_setting_textview_debug).setVisibility(View.VISIBLE);
		environmentWheel.setVisibility(View.VISIBLE);
		refreshDebugInfo();
		applyEnvironment(this, environmentWheel.getCurrentItem());
	}

	/**
	 * Shows the chosen server and the stored dev IP.
	 */
	final void refreshDebugInfo() {
		String[] environments = getResources().getStringArray(R.array.environment);
		((TextView) findViewById(R.id.about_setting_textview_debug)).setText(
				environments[environmentWheel.getCurrentItem()] + " " + UserPrefs.getString("dev_env_ip", ""));
	}

	/**
	 * The dev IP row shows only for the dev server, item 3 of R.array.environment.
	 */
	static void applyEnvironment(AboutActivity activity, int index) {
		activity.findViewById(R.id.about_setting_dev_ip).setVisibility(index == 3 ? View.VISIBLE : View.GONE);
	}

	/**
	 * A newer version turns the check row into the way to the update screen.
	 */
	static void showVersionInfo(AboutActivity activity, JSONObject info) {
		if (info.optBoolean("new_ver")) {
			activity.updateCheckItem.setText(R.string.about_update_now);
			activity.updateCheckItem.setOnClickListener(new AboutUpdateActivityClickListener(activity));
		} else {
			HintDialog.showHint(activity, R.string.about_update_app3, 1500L);
		}
	}

	/**
	 * Opens the given activity with the slide-left animation used across settings.
	 */
	static void navigateTo(AboutActivity activity, Class target) {
		activity.startActivity(new Intent(activity, target));
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Shows url in SettingWebPage under title, passing this screen's "from" on.
	 */
	static void openWebPage(AboutActivity activity, String title, String url) {
		Intent intent = new Intent(activity, SettingWebPage.class);
		intent.setAction("com.ixvirio.setting");
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("from", activity.getIntent().getIntExtra("from", 0));
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	static void showWebPage(AboutActivity activity, String title, String url) {
		openWebPage(activity, title, url);
	}
}

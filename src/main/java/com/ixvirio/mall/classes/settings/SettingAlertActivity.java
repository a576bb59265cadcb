package com.ixvirio.mall.classes.settings;

import android.os.Bundle;
import android.widget.ImageView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.widget.TopBarView;

/**
 * Message alert settings: how new messages alert, by sound (the first item) or by vibration (the second). The
 * choice is UserPrefs "alert_type", 0 or 1; sound when unset.
 */
public class SettingAlertActivity extends BaseActivity {

	ImageView firstImage;
	ImageView secondImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_alert);
		TopBarView topBar = (TopBarView) findViewById(R.id.topbar);
		topBar.setTitle(R.string.alert_title);
		topBar.setLeftButton(R.drawable.topbar_left_btn_bg, R.string.setting_title);
		topBar.setBackListener(new AlertBackClickListener(this));

		firstImage = (ImageView) findViewById(R.id.alert_sound_image);
		secondImage = (ImageView) findViewById(R.id.alert_vibrate_image);
		findViewById(R.id.alert_sound_item).setOnClickListener(new AlertFirstClickListener(this));
		findViewById(R.id.alert_vibrate_item).setOnClickListener(new AlertSecondClickListener(this));
		firstImage.setOnClickListener(new AlertImageClickListener(this));
		secondImage.setOnClickListener(new AlertImageSecondClickListener(this));
		showSelected(UserPrefs.getInt("alert_type", 0) == 0 ? firstImage : secondImage);
	}

	/**
	 * Stores the item the image stands for and moves the check mark to it.
	 */
	static void selectImage(SettingAlertActivity activity, ImageView image) {
		UserPrefs.putInt("alert_type", image == activity.firstImage ? 0 : 1);
		activity.showSelected(image);
	}

	private void showSelected(ImageView image) {
		firstImage.setImageResource(image == firstImage ? R.drawable.theme_selected : 0);
		secondImage.setImageResource(image == secondImage ? R.drawable.theme_selected : 0);
	}
}

/*
 * Settings screen for app options: chat background, emoji, theme, voice mode and clearing the
 * cache. Voice mode is a boolean stored in UserPrefs under "Audio_mode", default false. initViews
 * and onResume both set the toggle image from it, and toggleAudioMode flips the stored value. The
 * theme row opens SettingThemeActivity with a left-slide animation. Clearing the cache first asks
 * for confirmation and then runs a ClearCacheTask. The back key closes the screen with a
 * right-slide exit.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.widget.ListItemView;

public class SettingAppConfigActivity extends TopbarActivity {
	
	private ListItemView bgItem;  //聊天背景切换
	private ListItemView mgItem;  //表情切换
	private ListItemView themeItem;//主题切换
	private View clearItem;//清理缓存
	private View audioItem;//语音模式
	/**
	 * Shows the voice mode state. Its image is always set from the "Audio_mode" preference, never
	 * from its own previous image.
	 */
	private ImageView audioToggle;
	HintDialog tipHelper;

	@Override
	public int getLayoutId() {
		return R.layout.settings_appconfig_activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	protected void initTopBar(){
		super.initTopBar();
		topBarView.setLeftButton(R.drawable.topbar_left_btn_bg, R.string.setting_title);
	};
	@Override
	protected void onResume() {
		super.onResume();
		// Reads the preference again on each return, so the toggle matches any value saved while
		// the screen was hidden.
		if (UserPrefs.getBoolean("Audio_mode", false)) {
			audioToggle.setImageResource(R.drawable.common_toggle_on);// 语音按钮打开
		} else {
			audioToggle.setImageResource(R.drawable.common_toggle_off);// 语音按钮关闭
		}
	}

	public void initViews(){
		//聊天背景切换
		bgItem=(ListItemView) findViewById(R.id.SettingAppConfigBg);
		bgItem.setOnClickListener(new AppConfigChangeBgClickListener(this));
		
		//表情切换
		mgItem=(ListItemView) findViewById(R.id.SettingAppConfigMg);
		mgItem.setOnClickListener(new OnClickListenerMgItem());
		
		//主题切换
		themeItem=(ListItemView) findViewById(R.id.SettingAppConfigTheme);
		themeItem.setOnClickListener(new OnClickListenerThmeItem());
		
		//语音按钮
		audioItem = findViewById(R.id.SettingAppConfigAudio);
		audioToggle=(ImageView) findViewById(R.id.imageView_sound);
		// The click listener is on the whole row, not only the image, so a tap anywhere on the row
		// flips voice mode.
		audioItem.setOnClickListener(new OnClickListenerAudioItem());
		if (UserPrefs.getBoolean("Audio_mode", false)) {
			audioToggle.setImageResource(R.drawable.common_toggle_on);// 语音按钮打开
		} else {
			audioToggle.setImageResource(R.drawable.common_toggle_off);// 语音按钮关闭
		}
		//清理缓存
		clearItem=findViewById(R.id.SettingAppConfigClear);
		clearItem.setOnClickListener(new OnClickListenerClearItem());
		
	}
	//表情切换
	 class OnClickListenerMgItem implements OnClickListener{

			@Override
			public void onClick(View v) {
				
			}
			 
	 }
	//主题切换
	 class OnClickListenerThmeItem implements OnClickListener{

			@Override
			public void onClick(View v) {
				 navigateTo(SettingThemeActivity.class);
			}
			 
	 }
	//语音按钮
	 class OnClickListenerAudioItem implements OnClickListener{

			@Override
			public void onClick(View v) {
				toggleAudioMode();
			}
			 
	 }
	//清理缓存
	 class OnClickListenerClearItem implements OnClickListener{

			@Override
			public void onClick(View v) {
				showClearCacheDialog();
			}
			 
	 }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//判断用户是否点击了“返回键”
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			// The transition is set after finish so the exit slides right. The key event still
			// goes on to the superclass.
			super.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		}
		return super.onKeyDown(keyCode, event);
	}
	public void navigateTo(Class activity) {
		// Builds an explicit intent for the given activity class. The left-slide animation set
		// right after startActivity applies only to this launch.
		Intent intent = new Intent();
		intent.setClass(SettingAppConfigActivity.this, activity);
		SettingAppConfigActivity.this.startActivity(intent);
		//从右向左滚动进入
		SettingAppConfigActivity.this.overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}
	/**
	 * 显示清除缓存提示框.
	 */
	final void showClearCacheDialog(){
		// The cache is cleared only from the OK button. Both buttons dismiss the dialog, so
		// cancelling changes nothing.
		final ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.setMessage(R.string.setting_clearcache_tips);
		confirmDialog.setOkButton(R.string.ok, new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearCache();
				confirmDialog.dismiss();
			}
		});
		confirmDialog.setCancelButton(R.string.cancel, new OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
			}
		});
		confirmDialog.show();
	}
	/**
	 * 清除缓存.
	 */
	final void clearCache(){
		// A new ClearCacheTask is created for each confirmation and run with an empty argument
		// array.
		new ClearCacheTask(this).execute(new Void[0]);
	}
	/**
	 * 切换语音模式。
	 */
	final void toggleAudioMode(){
		// Reads the stored value, shows the opposite image, then stores the negation. For example,
		// false shows the on image and saves true.
		boolean audio = UserPrefs.getBoolean("Audio_mode", false);
		if(audio){
			audioToggle.setImageResource(R.drawable.common_toggle_off);
		}
		else{
			audioToggle.setImageResource(R.drawable.common_toggle_on);
		}
		UserPrefs.putBoolean("Audio_mode", !audio);
	}
}

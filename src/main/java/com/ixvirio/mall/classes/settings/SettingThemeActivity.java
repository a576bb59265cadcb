/*
 * Theme picker whose choices are the ThemeListItem children of one container layout. On create,
 * each child is checked against the saved current_theme preference, and this activity becomes
 * every child's click listener. A click checks only the tapped child and stores that theme and its
 * title by child index. It then refreshes the top bar so the new theme takes effect at once.
 */
package com.ixvirio.mall.classes.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.widget.TopBarView;
import com.ixvirio.mall.widget.settings.ThemeListItem;

/**
 * 主题设置
 */
public class SettingThemeActivity extends BaseActivity implements View.OnClickListener {
	
	private TopBarView topBar;
	private LinearLayout themeContainer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.settings_theme_activity);
		this.initTopBar();
		this.initThemeItems();
	}
	
	private void initTopBar() {
		this.topBar = (TopBarView) this.findViewById(R.id.topbar);
		this.topBar.setTitle(R.string.theme_title);
		this.topBar.setBackListener(new ThemeBackClickListener(this));
	}
	
	private void initThemeItems() {
		String current_theme = UserPrefs.getString("current_theme", "");
		this.themeContainer = (LinearLayout) this.findViewById(R.id.layout_themes);
		int count = this.themeContainer.getChildCount();
		for (int i = 0; i < count; i++) {
			ThemeListItem tmp = (ThemeListItem) this.themeContainer.getChildAt(i);
			// With no saved theme, the first child counts as the default. Otherwise a child is
			// checked when its tag text equals the saved value, so a saved "b" checks the child
			// tagged "b". Every child must be a ThemeListItem, and every child past the first
			// needs a tag, or the cast or toString throws.
			if (current_theme.equals("") && i == 0) {
				//默认主题
				tmp.setChecked(true);
			} else if (current_theme.equals(tmp.getTag().toString())){
				//本地保存的主题
				tmp.setChecked(true);
			} else {
				tmp.setChecked(false);
			}
			tmp.setOnClickListener(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			// Returning true consumes Back, so super never sees it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		int child_count = this.themeContainer.getChildCount();
		for (int i = 0; i < child_count; i++) {
			ThemeListItem tmp = (ThemeListItem) this.themeContainer.getChildAt(i);
			if (v == tmp) {
				//存储当前主题到本地
				tmp.setChecked(true);
				// Values are taken from the UserPrefs arrays by child position. Child i's tag must
				// therefore equal topbarBackgrounds[i] for the saved choice to be checked again on
				// the next create, and both arrays need at least as many entries as there are
				// children.
				UserPrefs.putString("current_theme", UserPrefs.topbarBackgrounds[i]);
				UserPrefs.putString("current_theme_name", UserPrefs.themeTitles[i]);
			} else {
				tmp.setChecked(false);
			}
		}
		this.topBar.refresh();
	}
}

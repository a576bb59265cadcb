/*
 * Secondary settings screen with a top bar, a password row and profile views. onCreate inflates
 * the layout, attaches TheOtherReleaseClickListener to the password row, and sets the top bar's
 * title, left button and back handler. It then looks up the profile views, and onProfileUpdated
 * from BaseActivity repeats that lookup. Back finishes the screen with a slide-right transition.
 */
package com.ixvirio.mall.classes.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.widget.TopBarView;

public class SettingTheOtherActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.settings_theother);
		// 密码
		this.setupPasswordEntry();
		// Top bar
		this.initTopBar();
		// 个人
		this.initProfileViews();
	}
	
	private void initTopBar() {
		 TopBarView mTopBarView = (TopBarView) this
	                .findViewById(R.id.topbar);

		mTopBarView.setTitle(R.string.half_title);
		mTopBarView.setLeftButton(R.drawable.topbar_left_btn_bg, R.string.setting_person_title);
		mTopBarView.setBackListener(new TheOtherBackClickListener(this));
	}

	private void initProfileViews() {
		ImageView ivAvatar = (ImageView) this.findViewById(R.id.imageView_headico);
		TextView tvName = (TextView) this.findViewById(R.id.textViewName);
		TextView tvMail = (TextView) this.findViewById(R.id.textView_mail);
		TextView tvId = (TextView) this.findViewById(R.id.textView_id);
	}
	
	@Override
	protected void onProfileUpdated() {
		super.onProfileUpdated();
		this.initProfileViews();
	}
	
	public void setupPasswordEntry() {
        findViewById(R.id.layoutPassword).setOnClickListener(new TheOtherReleaseClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen with a slide-right transition, and super still receives the key
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return super.onKeyDown(keyCode, event);
	}
}

/*
 * Click handler for the user agreement row. It opens the agreement page through
 * AboutActivity.openWebPage, passing the owning activity, the localized protocol title and a fixed
 * page address.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ToastUtil;

/**
 * 显示用户协议
 */
class AboutProtocolClickListener implements View.OnClickListener {
	final AboutActivity aboutActivity;

	AboutProtocolClickListener(final AboutActivity pAboutActivity) {
		this.aboutActivity = pAboutActivity;
	}

	@Override
	public void onClick(final View pView) {
		AboutActivity.openWebPage(
				this.aboutActivity,
				ToastUtil.getString(R.string.about_user_protocol),
				"http://statics.shop.example/about/user_agreement.html");
	}

}

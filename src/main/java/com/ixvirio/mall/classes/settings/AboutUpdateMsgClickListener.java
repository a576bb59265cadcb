/*
 * On click, opens a web page through AboutActivity.showWebPage. The page is titled with the
 * about_update_msg string and loads a fixed release-notes address for Android.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ToastUtil;

/**
 * 关于界面（版本介绍点击事件）
 */
class AboutUpdateMsgClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutUpdateMsgClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AboutActivity.showWebPage(
                this.activity, ToastUtil.getString(R.string.about_update_msg), "http://statics.appvendor.example/about/upgradelist/android.html");
    }

}

/*
 * Opens UpdateActivity from the About screen on click, through AboutActivity's static navigateTo
 * helper with the stored activity as the source.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * 关于界面（版本更新点击事件）
 */
class AboutUpdateActivityClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutUpdateActivityClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AboutActivity.navigateTo(this.activity, UpdateActivity.class);
    }

}

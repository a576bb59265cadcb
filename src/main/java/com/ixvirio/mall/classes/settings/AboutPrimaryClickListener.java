/*
 * Forwards a click on the About screen's version-check button to AboutActivity.checkVersion, using
 * the activity given at construction.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * 关于界面（版本检测按钮点击事件）
 */
class AboutPrimaryClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutPrimaryClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.checkVersion();
    }

}

/*
 * Forwards a click on the About screen to AboutActivity.showDebugEntry, using the activity passed
 * to the constructor.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * 关于界面（调试入口点击事件）
 */
class AboutActionClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutActionClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showDebugEntry();
    }

}

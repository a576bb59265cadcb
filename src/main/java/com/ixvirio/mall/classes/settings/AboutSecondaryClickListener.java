/*
 * Forwards a click on the About screen to AboutActivity.showDebugPanel, using the activity passed
 * to the constructor.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * 关于界面（调试面板点击事件）
 */
class AboutSecondaryClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutSecondaryClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showDebugPanel();
    }

}

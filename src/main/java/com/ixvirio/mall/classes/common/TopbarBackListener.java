/*
 * Click handler for the top bar's back button; it closes the activity the same way the back key
 * does, with the default exit animation.
 */
package com.ixvirio.mall.classes.common;

import android.view.View;

/**
 * Topbar返回键监听器
 *
 */
class TopbarBackListener implements View.OnClickListener {
    final TopbarActivity activity;

    TopbarBackListener(TopbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithDefault();
    }

}

/*
 * Skip-button handler that cancels the pending background hide and ad timeout, then posts the
 * timeout at once, so home opens now and the delayed timeout cannot open it again.
 */
package com.ixvirio.mall.classes.startup;

import android.view.View;

class AdsClickListener implements View.OnClickListener {

    final LauncherActivity activity;

    AdsClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handler.removeCallbacks(activity.hideBackgroundTask);
        activity.handler.removeCallbacks(activity.timeoutTask);
        activity.handler.post(activity.timeoutTask);
    }
}

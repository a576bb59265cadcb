/*
 * Runnable that hides the launcher's background image; it is posted when an ad is shown.
 */
package com.ixvirio.mall.classes.startup;

class HideBackgroundTask implements Runnable {

    final LauncherActivity activity;

    HideBackgroundTask(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideBackground();
    }
}

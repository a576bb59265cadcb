/*
 * Timer task that on each tick hands a new CountdownUpdater to the activity's UI thread, because
 * the timer calls run on a background thread where views must not be touched.
 */
package com.ixvirio.mall.classes.login;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final VerifyLoginActivity activity;

    CountdownTask(VerifyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new CountdownUpdater(this));
    }
}

/*
 * Runnable that finishes the activity it holds. The context passed in must be an Activity, or run
 * throws a ClassCastException.
 */
package com.ixvirio.mall.classes.settings;

import android.app.Activity;
import android.content.Context;

final class ActivityFinisher implements Runnable {

    final Context context;

    ActivityFinisher(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ((Activity) this.context).finish();
    }

}

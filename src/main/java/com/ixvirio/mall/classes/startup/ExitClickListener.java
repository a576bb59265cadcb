/*
 * Click listener that finishes the launcher activity; it serves as the OK action of the
 * unofficial-version dialog.
 */
package com.ixvirio.mall.classes.startup;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final LauncherActivity activity;

    ExitClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

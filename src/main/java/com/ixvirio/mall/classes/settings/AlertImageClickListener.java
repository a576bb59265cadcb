/*
 * On click, passes the clicked view to SettingAlertActivity.selectImage. It must be attached only
 * to ImageView instances, or the cast throws.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;
import android.widget.ImageView;

class AlertImageClickListener implements View.OnClickListener {

    final SettingAlertActivity activity;

    AlertImageClickListener(SettingAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingAlertActivity.selectImage(this.activity, (ImageView) view);
    }

}

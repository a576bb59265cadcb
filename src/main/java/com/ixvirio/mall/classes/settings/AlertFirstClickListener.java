/*
 * On click, calls SettingAlertActivity.selectImage with the activity's firstImage view, whichever
 * view actually received the click.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

class AlertFirstClickListener implements View.OnClickListener {

    final SettingAlertActivity activity;

    AlertFirstClickListener(SettingAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingAlertActivity.selectImage(this.activity, this.activity.firstImage);
    }

}

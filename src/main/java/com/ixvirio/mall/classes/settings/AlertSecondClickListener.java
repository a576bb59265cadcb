/*
 * On click, calls SettingAlertActivity.selectImage with the activity's secondImage view,
 * regardless of which view received the click.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

class AlertSecondClickListener implements View.OnClickListener {

    final SettingAlertActivity activity;

    AlertSecondClickListener(SettingAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SettingAlertActivity.selectImage(this.activity, this.activity.secondImage);
    }

}

/*
 * Closes the alert settings screen on click and plays the push-right slide animation.
 * overridePendingTransition comes right after finish so that it applies to this exit.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.R;

class AlertBackClickListener implements View.OnClickListener {

    final SettingAlertActivity activity;

    AlertBackClickListener(SettingAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

}

/*
 * Back button handler that finishes SettingThemeActivity and plays the push-right exit animation,
 * which is requested immediately after finish.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.R;

class ThemeBackClickListener implements View.OnClickListener {

    final SettingThemeActivity activity;

    ThemeBackClickListener(SettingThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

}

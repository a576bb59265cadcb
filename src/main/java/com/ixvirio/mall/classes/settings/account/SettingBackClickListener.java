/*
 * Back-button handler for the change-password screen: it hides the keyboard, closes the activity
 * and plays a slide-to-the-right transition.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;

class SettingBackClickListener implements android.view.View.OnClickListener {

    final SettingChangePasswordActivity activity;

    SettingBackClickListener(SettingChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DensityUtil.hideKeyboard(activity);
        activity.finish();
        // overridePendingTransition has to follow finish directly to apply to this exit.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}

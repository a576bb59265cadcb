/*
 * Back button handler for the share settings screen that finishes it with the slide-right
 * transition, which is set right after finish.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.R;

class ShareFinishListener implements View.OnClickListener
{
    ShareFinishListener(SettingShareActivity activity)
    {
        this.activity = activity;
    }

        public void onClick(View v)
    {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    final SettingShareActivity activity;
}

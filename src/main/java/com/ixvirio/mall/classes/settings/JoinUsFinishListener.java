/*
 * Back button handler for the join-us screen that closes it with the slide-right transition.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.R;

class JoinUsFinishListener implements View.OnClickListener
{
    JoinUsFinishListener(SettingJoinUs activity)
    {
        this.activity = activity;
    }

        public void onClick(View v)
    {
        activity.finish();
        // This call comes after finish so that the exit uses these animations.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    final SettingJoinUs activity;
}

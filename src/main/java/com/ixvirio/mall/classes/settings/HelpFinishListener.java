package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.R;

class HelpFinishListener implements View.OnClickListener
{
    HelpFinishListener(SettingHelpActivity paramSettingHelpActivity)
    {
        this.activity = paramSettingHelpActivity;
    }

        public void onClick(View paramView)
    {
        // Closes the help screen with the slide-right animation. The transition is set right after
        // finish so it applies to this exit.
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    final SettingHelpActivity activity;
}

package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * Click handler on the release screen. All of its work is done by access$1200 with true.
 */
class ReleaseUpdateListener implements View.OnClickListener
{

    ReleaseUpdateListener(SettingReleaseActivity paramSettingReleaseActivity)
    {
        this.activity = paramSettingReleaseActivity;
    }

        public void onClick(View paramView)
    {
        SettingReleaseActivity.access$1200(activity, true);
    }

    final SettingReleaseActivity activity;
}

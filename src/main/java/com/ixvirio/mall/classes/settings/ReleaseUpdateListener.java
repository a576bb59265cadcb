package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * Click handler on the release screen. All of its work is done by access$1200 with true.
 */
class ReleaseUpdateListener implements View.OnClickListener
{

    ReleaseUpdateListener(SettingReleaseActivity activity)
    {
        this.activity = activity;
    }

        public void onClick(View v)
    {
        SettingReleaseActivity.access$1200(activity, true);
    }

    final SettingReleaseActivity activity;
}

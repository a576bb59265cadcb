package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * Click handler on the release screen. All of its work is done by checkRelease with true.
 */
class ReleaseUpdateListener implements View.OnClickListener
{

    ReleaseUpdateListener(SettingReleaseActivity activity)
    {
        this.activity = activity;
    }

        public void onClick(View v)
    {
        SettingReleaseActivity.checkRelease(activity, true);
    }

    final SettingReleaseActivity activity;
}

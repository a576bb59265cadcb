package com.ixvirio.mall.classes.settings;

import android.view.View;

class ShareFollowUidListener implements View.OnClickListener
{
    ShareFollowUidListener(SettingShareActivity activity)
    {
        this.activity = activity;
    }

        public void onClick(View v)
    {
        // A valid platform goes to confirmUnbind. Otherwise the activity listens for the result, the
        // fixed account is followed, and the item is shown unbound.
        if (activity.sinaWeiboPlatform.isValid()) {
            SettingShareActivity.confirmUnbind(activity, activity.sinaWeiboPlatform);
        } else {
            activity.sinaWeiboPlatform.setPlatformActionListener(activity);
            activity.sinaWeiboPlatform.followFriend("1000000001");

            activity.sinaWeiboItem.setBound(false);
            activity.requestShareContent();
        }
    }

    final SettingShareActivity activity;
}

package com.ixvirio.mall.classes.settings;

import android.view.View;

class ShareFollowNameListener implements View.OnClickListener
{
    ShareFollowNameListener(SettingShareActivity activity)
    {
        this.activity = activity;
    }

        public void onClick(View v)
    {
        // A valid platform goes to confirmUnbind. Otherwise the activity listens for the result, the
        // fixed account is followed, and the item is shown unbound.
        if (activity.qqWeiboPlatform.isValid()) {
            SettingShareActivity.confirmUnbind(activity, activity.qqWeiboPlatform);
        } else {
            activity.qqWeiboPlatform.setPlatformActionListener(activity);
            activity.qqWeiboPlatform.followFriend("example_account");

            activity.qqWeiboItem.setBound(false);
            activity.requestShareContent();
        }
    }

    final SettingShareActivity activity;
}

package com.ixvirio.mall.classes.settings;

import android.view.View;

class ShareAuthorizeAltListener implements View.OnClickListener
{
    ShareAuthorizeAltListener(SettingShareActivity activity)
    {
        this.activity = activity;
    }

        public void onClick(View v)
    {
        // A valid platform goes to confirmUnbind. Otherwise the activity listens for the authorize
        // result and the item is shown unbound.
        if (activity.renrenPlatform.isValid()) {
            SettingShareActivity.confirmUnbind(activity, activity.renrenPlatform);
        } else {
            activity.renrenPlatform.setPlatformActionListener(activity);
            activity.renrenPlatform.authorize();

            activity.renrenItem.setBound(false);
            activity.requestShareContent();
        }
    }

    final SettingShareActivity activity;
}

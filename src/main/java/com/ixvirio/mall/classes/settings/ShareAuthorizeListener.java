package com.ixvirio.mall.classes.settings;

import android.view.View;

class ShareAuthorizeListener implements View.OnClickListener
{
    ShareAuthorizeListener(SettingShareActivity activity)
    {
        this.activity = activity;
    }

        public void onClick(View v)
    {
        // A valid platform goes to confirmUnbind. Otherwise the activity listens for the authorize
        // result and the item is shown unbound.
        if (activity.qzonePlatform.isValid()) {
            SettingShareActivity.confirmUnbind(activity, activity.qzonePlatform);
        } else {
            activity.qzonePlatform.setPlatformActionListener(activity);
            activity.qzonePlatform.authorize();

            activity.qzoneItem.setBound(false);
            activity.requestShareContent();
        }
    }

    final SettingShareActivity activity;
}

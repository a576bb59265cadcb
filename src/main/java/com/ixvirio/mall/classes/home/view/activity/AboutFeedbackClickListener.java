/*
 * Click handler on the about-and-reply screen that opens SettingFeedbackActivity through
 * NavigationUtil.startClass, using the held activity as the launching context.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.view.View;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.settings.SettingFeedbackActivity;

class AboutFeedbackClickListener implements View.OnClickListener {
    final AboutAndReplyActivity activity;

    AboutFeedbackClickListener(AboutAndReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NavigationUtil.startClass(activity, SettingFeedbackActivity.class);
    }
}

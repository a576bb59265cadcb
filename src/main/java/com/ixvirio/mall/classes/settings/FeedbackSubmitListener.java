/*
 * Photo button handler that hides the keyboard first and then opens the photo picker.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

class FeedbackSubmitListener implements View.OnClickListener
{
    FeedbackSubmitListener(SettingFeedbackActivity activity)
    {
        this.activity = activity;
    }

        public void onClick(View v)
    {
        activity.hideInputMethod();

        activity.pickPhoto();
    }

    final SettingFeedbackActivity activity;
}

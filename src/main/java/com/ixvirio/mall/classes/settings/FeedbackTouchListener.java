package com.ixvirio.mall.classes.settings;

import android.view.MotionEvent;
import android.view.View;

class FeedbackTouchListener implements View.OnTouchListener
{
    FeedbackTouchListener(SettingFeedbackActivity paramSettingFeedbackActivity)
    {
        this.activity = paramSettingFeedbackActivity;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Action 0 is ACTION_DOWN. Returning false lets the view go on handling the touch.
        if (paramMotionEvent.getAction() == 0)
        {
            activity.hideInputMethod();
        }
        return false;
    }

    final SettingFeedbackActivity activity;
}

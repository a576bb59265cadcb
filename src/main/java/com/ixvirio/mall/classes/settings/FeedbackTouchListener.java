/*
 * Touch handler for the feedback screen that hides the soft keyboard as soon as a finger goes
 * down.
 */
package com.ixvirio.mall.classes.settings;

import android.view.MotionEvent;
import android.view.View;

class FeedbackTouchListener implements View.OnTouchListener
{
    FeedbackTouchListener(SettingFeedbackActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the view go on handling the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Only ACTION_DOWN triggers this, so the later moves and lift of the same gesture do
            // not hide the keyboard again.
            activity.hideInputMethod();
        }
        return false;
    }

    final SettingFeedbackActivity activity;
}

package com.ixvirio.mall.classes.settings;

import android.view.MotionEvent;
import android.view.View;

class AboutTouchListener implements View.OnTouchListener
{
    AboutTouchListener(AboutActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Action 1 is ACTION_UP. On release the scroll view may intercept again, and any other
        // action blocks interception so this view keeps the gesture.
        if (event.getAction() == 1)
            activity.scrollView.requestDisallowInterceptTouchEvent(false);
        else
            activity.scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }

    final AboutActivity activity;
}

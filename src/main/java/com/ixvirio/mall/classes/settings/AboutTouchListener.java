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
        // On release the scroll view may intercept again, and any other action blocks
        // interception so this view keeps the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP)
            activity.scrollView.requestDisallowInterceptTouchEvent(false);
        else
            activity.scrollView.requestDisallowInterceptTouchEvent(true);
        return false;
    }

    final AboutActivity activity;
}

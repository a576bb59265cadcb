/*
 * Sends every touch to the HorizontalListView's gesture detector, whose return value decides
 * whether the event is consumed.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.MotionEvent;
import android.view.View;

class HorizontalListTouchListener implements View.OnTouchListener {
    final HorizontalListView view;

    HorizontalListTouchListener(HorizontalListView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return this.view.gestureDetector.onTouchEvent(event);
    }
}

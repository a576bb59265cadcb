/*
 * ListView that declines to intercept a gesture once its summed horizontal movement exceeds its
 * summed vertical movement, leaving that gesture to the child views. Otherwise it defers to
 * ListView's own interception.
 */
package com.ixvirio.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ViewPagerInsideListView extends ListView {

    private float lastTouchX;
    private float lastTouchY;
    private float totalDeltaX;
    private float totalDeltaY;

    public ViewPagerInsideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerInsideListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float curPosX;
        float curPosY;
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Totals restart on each down, so each gesture is judged on its own.
            totalDeltaX = 0;
            totalDeltaY = 0;
            lastTouchX = ev.getX();
            lastTouchY = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            curPosX = ev.getX();
            curPosY = ev.getY();
            // Absolute steps are summed, so back-and-forth motion counts in full: x moves of +10
            // then -10 with 5 on y give totals 20 and 5, and interception is declined.
            final float deltaX = Math.abs(curPosX - lastTouchX);
            final float deltaY = Math.abs(curPosY - lastTouchY);
            totalDeltaX += deltaX;
            totalDeltaY += deltaY;
            lastTouchX = curPosX;
            lastTouchY = curPosY;
            // A tie, or more vertical than horizontal movement, falls through to ListView's normal
            // handling.
            if (totalDeltaX > totalDeltaY) {
                return false;
            }
            break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

package com.ixvirio.mall.classes.street.widget.SnackView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class SnackProductArgumentsListView extends ListView {
    private int touchStartY;

    public SnackProductArgumentsListView(Context context) {
        super(context);
    }
    
    public SnackProductArgumentsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SnackProductArgumentsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no rows there is nothing to scroll, so events pass through untouched.
        if(getChildCount() < 1) {
            return super.dispatchTouchEvent(ev);
        }
        
        // The action is not masked, so pointer down and up events fall to the default case.
        switch(ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // send a request to parent view not to intercept our touch events.
            getParent().requestDisallowInterceptTouchEvent(true);
            // Start Y is the reference for the more-than-10-pixel threshold used in ACTION_MOVE.
            touchStartY = (int) ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            final float movingY = ev.getY();
            if(getFirstVisiblePosition() == 0 && getChildAt(0) != null && getChildAt(0).getTop() == 0 && movingY - touchStartY > 10) {
                // pull down to the end, allow the parent view to intercept touch events,
                // this is to pass the scrolling effect of the parent view.
                getParent().requestDisallowInterceptTouchEvent(false);
            } else if(getLastVisiblePosition() == getCount() - 1 && getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null && getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getBottom() == getHeight() && touchStartY - movingY > 10) {
                // pull up to the end, allow the parent view to intercept touch events,
                // this is to pass the scrolling effect of the parent view.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            break;
        // Up, cancel and any other action hand interception back to the parent for the next
        // gesture.
        default:
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        
        // Always forwarded, so the list still scrolls itself whatever the parent was told.
        return super.dispatchTouchEvent(ev);
    }
}

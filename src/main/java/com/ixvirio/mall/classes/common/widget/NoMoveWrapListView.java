/*
 * A list view for use inside a scrolling parent. It drops move events so it never scrolls itself,
 * and it reports no focus or fast scroll. When measured with no height limit, it measures tall
 * enough to show every row.
 */
package com.ixvirio.mall.classes.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class NoMoveWrapListView extends ListView {

    public NoMoveWrapListView(Context context) {
        super(context);
    }

    public NoMoveWrapListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoMoveWrapListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Swallows move events so the list itself never scrolls.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false for a move means the list does not consume it; down and up still reach
        // the list, so taps on rows keep working.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec = heightMeasureSpec;
        // turn an UNSPECIFIED height into a very large AT_MOST height so all items are measured
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Integer.MAX_VALUE >> 2 is the largest size a measure spec can hold, since its top
            // two bits store the mode; with AT_MOST the list sizes itself to the sum of its rows.
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    /**
     * This and the following overrides always report the list as unfocused, without focusable
     * content and without fast scroll, whatever its real state.
     */
    @Override
    public boolean isFocused() {
        return false;
    }

    @Override
    public boolean hasFocusable() {
        return false;
    }

    @Override
    public boolean hasWindowFocus() {
        return false;
    }

    @Override
    public boolean isFastScrollEnabled() {
        return false;
    }

    @Override
    public boolean isFastScrollAlwaysVisible() {
        return false;
    }
}

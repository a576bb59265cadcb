/*
 * WebView with a check that works together with setTouchStartY: callers store the y of a touch,
 * then ask shouldInterceptTouch on later events. The decision rests on scrollY and the event's y.
 * The check never consumes the event and keeps no state beyond the stored y.
 */
package com.ixvirio.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class WebViewInsideViewPager extends WebView {

    public WebViewInsideViewPager(Context context) {
        super(context);
    }

    public WebViewInsideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewInsideViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 保存y轴坐标
    private float lastTouchY = 0;

    /**
     * True only on a MOVE with scrollY 0 whose y is not above lastTouchY. This method never
     * updates lastTouchY; callers set it through setTouchStartY.
     */
    public boolean shouldInterceptTouch(MotionEvent ev) {
        boolean boolscroll = false;
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            break;
        case MotionEvent.ACTION_MOVE:
            // webview已经到底
            if ((int) (this.getContentHeight() * this.getScale()) == this
                    .getHeight() + this.getScrollY()) {
            }
            // webview在顶部且手指向下滑动
            if (ev.getY() < lastTouchY || getScrollY() != 0) {
            } else {
                // Stored y 100, event y 140 and scrollY 0 give true; event y 90 or scrollY 25 give
                // false.
                boolscroll = true;
            }
            break;

        default:
            break;
        }
        return boolscroll;
    }

    /**
     * The stored value starts at 0, so until this is called, every move with y at or above 0 at
     * scrollY 0 returns true.
     */
    public void setTouchStartY(float lastTouchY) {
        this.lastTouchY = lastTouchY;
    }
}

/*
 * A ScrollerProxy backed by the plain Scroller, which cannot scroll past its bounds. Every method
 * forwards directly to the Scroller.
 */
package com.ixvirio.mall.widget.photoView.scroller;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller implementation backed by the plain {@link Scroller}.
 * 
 *
 */
public class ScrollerCompatDefault extends ScrollerProxy {
    /** The scroller instance. */
    private final Scroller scroller;

    /**
     * Instantiates the scroller.
     * 
     * @param context the context to be associated with.
     */
    public ScrollerCompatDefault(Context context) {
        scroller = new Scroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        // Returns true while the fling is still moving.
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY,
            int overX, int overY) {
        // Scroller.fling takes no overscroll arguments, so overX and overY are dropped and the
        // position stays within the min and max bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }
}

/*
 * A ScrollerProxy backed by OverScroller that passes fling bounds and overscroll distances through
 * unchanged. As with OverScroller itself, a fling is started with fling, then advanced by calling
 * computeScrollOffset each frame and reading getCurrX and getCurrY. It stops when
 * computeScrollOffset returns false or forceFinished(true) is called.
 */
package com.ixvirio.mall.widget.photoView.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
public class OverScrollerCompat extends ScrollerProxy {
    
    protected final OverScroller scroller;
    private boolean computePending = false; 
    
    public OverScrollerCompat(Context context) {
        scroller = new OverScroller(context);
    }
    
    @Override
    public boolean computeScrollOffset() {
        if(computePending) {
            scroller.computeScrollOffset();
        }
        computePending = false;
        // Returns true while the fling animation is still running.
        return scroller.computeScrollOffset();
    }
    
    @Override
    public void fling(int startX, 
                       int startY, 
                       int velocityX, 
                       int velocityY, 
                       int minX, 
                       int maxX,
                       int minY, 
                       int maxY, 
                       int overX, 
                       int overY) {
        // overX and overY let the position run past the min and max bounds by that many pixels
        // before it springs back.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }
    
    @Override
    public void forceFinished(boolean finished){
        // Passing true stops the animation at its current position.
        scroller.forceFinished(finished);
    }
    
    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }    
    
    @Override
    public int getCurrX(){
        return scroller.getCurrX();
    }
    
    @Override
    public int getCurrY(){
        return scroller.getCurrY();
    }
}

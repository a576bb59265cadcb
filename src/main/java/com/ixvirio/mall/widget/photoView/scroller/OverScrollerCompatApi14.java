/*
 * The same OverScroller wrapper, except that computeScrollOffset makes exactly one OverScroller
 * call each time.
 */
package com.ixvirio.mall.widget.photoView.scroller;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(14)
public class OverScrollerCompatApi14 extends OverScrollerCompat {

    public OverScrollerCompatApi14(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }
}

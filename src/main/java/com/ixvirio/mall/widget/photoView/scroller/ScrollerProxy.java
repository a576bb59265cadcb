package com.ixvirio.mall.widget.photoView.scroller;

import android.content.Context;
import android.os.Build;

/**
 * Fling scroller with one interface over the platform's Scroller and OverScroller.
 */
public abstract class ScrollerProxy {

	/**
	 * The best scroller the platform has: OverScroller from API 9, with the single-step variant
	 * from API 14.
	 */
	public static ScrollerProxy getScroller(Context context) {
		if (Build.VERSION.SDK_INT < 9) {
			return new ScrollerCompatDefault(context);
		} else if (Build.VERSION.SDK_INT < 14) {
			return new OverScrollerCompat(context);
		}
		return new OverScrollerCompatApi14(context);
	}

	public abstract boolean computeScrollOffset();

	public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
			int minY, int maxY, int overX, int overY);

	public abstract void forceFinished(boolean finished);

	public abstract boolean isFinished();

	public abstract int getCurrX();

	public abstract int getCurrY();
}

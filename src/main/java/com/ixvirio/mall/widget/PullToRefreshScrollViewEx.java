package com.ixvirio.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Pull-to-refresh scroll view for the upper page of a vertical pager: once its content has been
 * scrolled to the bottom, a further upward drag is left to the pager, which turns to the next page.
 */
public class PullToRefreshScrollViewEx extends PullToRefreshScrollView {

	// Where the current touch went down.
	private float touchStartY = 0;

	public PullToRefreshScrollViewEx(Context context) {
		super(context);
	}

	public PullToRefreshScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchStartY(float y) {
		touchStartY = y;
	}

	/**
	 * True on a move upwards from the touch start while the content shows its bottom.
	 */
	public boolean shouldInterceptTouch(MotionEvent ev) {
		ScrollView scrollView = getRefreshableView();
		View content = scrollView.getChildAt(0);
		return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() < touchStartY
				&& (content == null || scrollView.getScrollY() + scrollView.getHeight() >= content.getMeasuredHeight());
	}

	/** Ends the refresh once the product has loaded: the header hides again. */
	public void refresh() {
		onRefreshComplete();
	}
}

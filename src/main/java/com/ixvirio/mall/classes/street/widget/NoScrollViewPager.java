/*
 * A ViewPager whose swipe paging can be switched off. While touchLocked is set, both touch entry
 * points return false, so the pager neither takes gestures from its children nor scrolls itself.
 * scrollTo and setCurrentItem pass straight to ViewPager, so code can still change pages while
 * swiping is locked.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

	/**
	 * When true, touch handling is skipped; it starts false, so the pager swipes normally until
	 * locked.
	 */
	private boolean touchLocked = false;
	
	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 锁定ViewPager的滚动
	 */
	public void setTouchLocked(boolean locked) {
		touchLocked = locked;
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return touchLocked ? false : super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return touchLocked ? false : super.onInterceptTouchEvent(event);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}
}

package com.ixvirio.mall.widget.swipeLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvirio.mall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row whose surface (its last child) can be dragged sideways to open it and show the bottom view
 * (its first child). drag_edge is the side the bottom view sits on (0 left, 1 right); show_mode 0
 * lays it under the surface, 1 pulls it in beside the surface.
 */
public class SwipeLayout extends FrameLayout {

	private final ViewDragHelper dragHelper;
	private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
	private final boolean rightEdge;
	private final boolean pullOut;
	private boolean swipeEnabled = true;
	private boolean open = false;
	private int surfaceLeft = 0;
	private final Runnable settleStep = new Runnable() {
		public void run() {
			if (dragHelper.continueSettling(true)) {
				ViewCompat.postOnAnimation(SwipeLayout.this, this);
			}
		}
	};

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout);
		rightEdge = a.getInt(R.styleable.SwipeLayout_drag_edge, 1) == 1;
		pullOut = a.getInt(R.styleable.SwipeLayout_show_mode, 0) == 1;
		a.recycle();
		dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				return swipeEnabled && child == getSurface();
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				return getBottomWidth();
			}

			@Override
			public int clampViewPositionHorizontal(View child, int left, int dx) {
				return rightEdge ? Math.max(-getBottomWidth(), Math.min(left, 0)) : Math.max(0, Math.min(left, getBottomWidth()));
			}

			@Override
			public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
				surfaceLeft = left;
				if (pullOut) {
					getChildAt(0).offsetLeftAndRight(dx);
				}
				invalidate();
			}

			@Override
			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				// Past half the bottom view's width, or flung that way, the row opens.
				float towardsOpen = rightEdge ? -xvel : xvel;
				slideTo(towardsOpen > 0 || (towardsOpen == 0 && Math.abs(surfaceLeft) > getBottomWidth() / 2));
			}
		});
	}

	private View getSurface() {
		return getChildAt(getChildCount() - 1);
	}

	private int getBottomWidth() {
		return getChildCount() > 1 ? getChildAt(0).getMeasuredWidth() : 0;
	}

	public void setSwipeEnabled(boolean enabled) {
		swipeEnabled = enabled;
	}

	public void addSwipeListener(SwipeListener listener) {
		listeners.add(listener);
	}

	/**
	 * Slides the surface back over the bottom view.
	 */
	public void close() {
		slideTo(false);
	}

	private void slideTo(boolean toOpen) {
		int target = !toOpen ? 0 : rightEdge ? -getBottomWidth() : getBottomWidth();
		if (dragHelper.smoothSlideViewTo(getSurface(), target, getSurface().getTop())) {
			ViewCompat.postOnAnimation(this, settleStep);
		}
		if (open != toOpen) {
			open = toOpen;
			for (SwipeListener listener : listeners) {
				if (toOpen) {
					listener.onOpen(this);
				} else {
					listener.onClose(this);
				}
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (getChildCount() < 2) {
			return;
		}
		View bottomView = getChildAt(0);
		int width = bottomView.getMeasuredWidth();
		// Laid down it sits at its edge under the surface; pulled out it sits just past the surface.
		int bottomLeft = rightEdge ? (pullOut ? right - left + surfaceLeft : right - left - width)
				: (pullOut ? surfaceLeft - width : 0);
		bottomView.layout(bottomLeft, bottomView.getTop(), bottomLeft + width, bottomView.getBottom());
		getSurface().offsetLeftAndRight(surfaceLeft - getSurface().getLeft());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!swipeEnabled) {
			return super.onTouchEvent(ev);
		}
		dragHelper.processTouchEvent(ev);
		return true;
	}

	/**
	 * Told when a row opens or closes.
	 */
	public interface SwipeListener {
		void onOpen(SwipeLayout layout);

		void onClose(SwipeLayout layout);
	}
}

package com.ixvirio.mall.widget.swipe;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvirio.mall.R;

/**
 * Holds an Activity's content so that a drag starting within edge_size of the left edge slides the
 * screen to the right; let go past a third of the width (or flung right) it slides out and the
 * Activity finishes, otherwise it slides back. shadow_left is drawn beside the moving screen.
 */
public class SwipeBackLayout extends FrameLayout {

	private static final float FINISH_THRESHOLD = 0.3F;

	private final ViewDragHelper dragHelper;
	private final int edgeSize;
	private final Drawable shadowLeft;
	private Activity activity;
	private View contentView;
	private int contentLeft = 0;
	private float downX;
	private final Runnable settleStep = new Runnable() {
		public void run() {
			if (dragHelper.continueSettling(true)) {
				ViewCompat.postOnAnimation(SwipeBackLayout.this, this);
			}
		}
	};

	public SwipeBackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeBackLayoutAttrs);
		edgeSize = a.getDimensionPixelSize(R.styleable.SwipeBackLayout_edge_size,
				(int) (20 * getResources().getDisplayMetrics().density));
		shadowLeft = a.getDrawable(R.styleable.SwipeBackLayout_shadow_left);
		a.recycle();
		dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				return child == contentView && downX <= edgeSize;
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				return getWidth();
			}

			@Override
			public int clampViewPositionHorizontal(View child, int left, int dx) {
				return Math.max(0, Math.min(left, getWidth()));
			}

			@Override
			public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
				contentLeft = left;
				invalidate();
				if (left >= getWidth() && activity != null && !activity.isFinishing()) {
					activity.finish();
					activity.overridePendingTransition(0, 0);
				}
			}

			@Override
			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				boolean out = xvel > 0 || contentLeft > getWidth() * FINISH_THRESHOLD;
				dragHelper.settleCapturedViewAt(out ? getWidth() : 0, 0);
				ViewCompat.postOnAnimation(SwipeBackLayout.this, settleStep);
			}
		});
	}

	/**
	 * Moves the Activity's window content into this layout and puts this layout in its place. The
	 * content takes the theme's window background, which the window itself no longer draws.
	 */
	public void attachToActivity(Activity activity) {
		this.activity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View decorChild = decor.getChildAt(0);
		TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		decorChild.setBackgroundResource(a.getResourceId(0, 0));
		a.recycle();
		decor.removeView(decorChild);
		addView(decorChild);
		contentView = decorChild;
		decor.addView(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		}
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		dragHelper.processTouchEvent(ev);
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// A layout pass keeps the content where the drag has put it.
		if (contentView != null) {
			contentView.offsetLeftAndRight(contentLeft - contentView.getLeft());
		}
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean result = super.drawChild(canvas, child, drawingTime);
		if (child == contentView && shadowLeft != null && contentLeft > 0) {
			shadowLeft.setBounds(child.getLeft() - shadowLeft.getIntrinsicWidth(), child.getTop(), child.getLeft(), child.getBottom());
			shadowLeft.draw(canvas);
		}
		return result;
	}
}

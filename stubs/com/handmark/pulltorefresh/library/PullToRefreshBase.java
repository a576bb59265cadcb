package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Stands in for PullToRefreshBase of Chris Banes' Android-PullToRefresh library: a vertical layout
 * holding a refreshable view, with a loading row above it (pull from start) and one below it (pull
 * from end). A pull past the edge starts a refresh and calls the refresh listener;
 * onRefreshComplete() hides the row again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Which edges may be pulled. */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean showHeaderLoadingLayout() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean showFooterLoadingLayout() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Separate callbacks for a pull from the start (down) and from the end (up). */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	private final T refreshableView;
	final FrameLayout refreshableViewWrapper;
	private final View headerLayout;
	private final View footerLayout;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final int touchSlop;
	private final float pullThreshold;

	private Mode mode = Mode.PULL_FROM_START;
	private Mode currentMode = Mode.PULL_FROM_START;
	private boolean refreshing;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;

	private float initialY;
	private boolean beingDragged;
	private Mode pullMode;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullThreshold = 64 * context.getResources().getDisplayMetrics().density;
		refreshableView = createRefreshableView(context, attrs);
		refreshableViewWrapper = new FrameLayout(context);
		refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		headerLayout = createLoadingLayout(context);
		footerLayout = createLoadingLayout(context);
		addViewInternal(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addViewInternal(refreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		addViewInternal(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** The wrapped view; its id must differ from this layout's, which comes from the same attrs. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	private static View createLoadingLayout(Context context) {
		ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		bar.setVisibility(View.GONE);
		return bar;
	}

	private void addViewInternal(View child, ViewGroup.LayoutParams params) {
		super.addView(child, -1, params);
	}

	/** Children declared inside this layout in XML go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (!(refreshableView instanceof ViewGroup)) {
			throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
		}
		((ViewGroup) refreshableView).addView(child, index, params);
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final Mode getMode() {
		return mode;
	}

	/** The edge the current or next refresh comes from. */
	public final Mode getCurrentMode() {
		return currentMode;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
		currentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
	}

	/** Pulling on (the default mode, from the start) or off. */
	public final void setPullToRefreshEnabled(boolean enable) {
		setMode(enable ? Mode.PULL_FROM_START : Mode.DISABLED);
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * A pull's refresh: shows the loading row of the current mode and, as the library does once its
	 * scroll to the row ends, calls the refresh listener on the main looper. Does nothing while
	 * refreshing.
	 */
	private void setRefreshing() {
		if (refreshing) {
			return;
		}
		refreshing = true;
		(currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout).setVisibility(View.VISIBLE);
		handler.post(new Runnable() {
			@Override
			public void run() {
				callRefreshListener();
			}
		});
	}

	/** Ends the refresh: hides the loading rows and goes back to the mode's start edge. */
	public final void onRefreshComplete() {
		refreshing = false;
		headerLayout.setVisibility(View.GONE);
		footerLayout.setVisibility(View.GONE);
		currentMode = mode != Mode.BOTH ? mode : Mode.PULL_FROM_START;
	}

	private void callRefreshListener() {
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		} else if (onRefreshListener2 != null) {
			if (currentMode == Mode.PULL_FROM_END) {
				onRefreshListener2.onPullUpToRefresh(this);
			} else {
				onRefreshListener2.onPullDownToRefresh(this);
			}
		}
	}

	/** Starts a drag once the finger moves past the slop away from an edge that may be pulled. */
	private void checkDrag(MotionEvent event) {
		float diff = event.getY() - initialY;
		if (refreshing || beingDragged || Math.abs(diff) <= touchSlop) {
			return;
		}
		if (diff > 0 && mode.showHeaderLoadingLayout() && isReadyForPullStart()) {
			pullMode = Mode.PULL_FROM_START;
			beingDragged = true;
		} else if (diff < 0 && mode.showFooterLoadingLayout() && isReadyForPullEnd()) {
			pullMode = Mode.PULL_FROM_END;
			beingDragged = true;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				initialY = event.getY();
				beingDragged = false;
				break;
			case MotionEvent.ACTION_MOVE:
				checkDrag(event);
				break;
		}
		return beingDragged;
	}

	/** A drag released further than the threshold from where it began starts a refresh. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				initialY = event.getY();
				beingDragged = false;
				return mode != Mode.DISABLED && (isReadyForPullStart() || isReadyForPullEnd());
			case MotionEvent.ACTION_MOVE:
				checkDrag(event);
				return beingDragged;
			case MotionEvent.ACTION_UP:
				if (beingDragged) {
					beingDragged = false;
					if (Math.abs(event.getY() - initialY) >= pullThreshold) {
						currentMode = pullMode;
						setRefreshing();
					}
					return true;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				beingDragged = false;
				break;
		}
		return false;
	}
}

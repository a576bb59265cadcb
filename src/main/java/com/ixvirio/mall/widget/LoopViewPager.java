/*
 * Horizontal pager that lays each adapter page at x = position × client width and, while looping,
 * lets positions go below zero or past the count. populate keeps the ItemInfo list to the current
 * page and its two neighbours, asking the adapter to instantiate or destroy pages; onMeasure calls
 * it and onLayout places each child by its position. Touch handling drags the scroll, then on
 * release picks a target page and settles to it with a Scroller stepped once a frame by settle,
 * with endScrollRunnable run when it stops. Saved state holds the current position and the
 * adapter's state, kept aside until an adapter is set.
 */
package com.ixvirio.mall.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Horizontal pager like the support ViewPager. With looping on and at least two pages, positions
 * run on past both ends: the adapter is asked for any int position and maps it onto its pages.
 */
public class LoopViewPager extends ViewGroup {

	/**
	 * A page the adapter made, with the position it stands at.
	 */
	static class ItemInfo {
		/**
		 * The object instantiateItem returned, matched to a child view through isViewFromObject.
		 */
		Object object;
		/**
		 * While looping this can be negative or at least getCount; the adapter maps it onto its
		 * pages.
		 */
		int position;
	}

	/**
	 * Told when pages scroll, when a page is selected and when the scroll state changes (0 idle, 1
	 * dragging, 2 settling).
	 */
	public interface OnPageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		void onPageScrollStateChanged(int state);
	}

	/**
	 * items is re-sorted with this after every change, and performDrag takes its first and last
	 * entries as scroll bounds.
	 */
	private static final Comparator COMPARATOR = new LoopItemComparator();
	/**
	 * Upper limit in ms on any settle, however slow the release.
	 */
	private static final int MAX_SETTLE_DURATION = 600;
	private static final int SCROLL_STATE_IDLE = 0;
	private static final int SCROLL_STATE_DRAGGING = 1;
	private static final int SCROLL_STATE_SETTLING = 2;

	/**
	 * The pages made now, normally curItem - 1 to curItem + 1, fewer at the ends when not looping.
	 */
	private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
	private final Runnable endScrollRunnable = new PagerResetTask(this);
	/**
	 * Posted each animation frame while settling, and removed in onDetachedFromWindow.
	 */
	private final Runnable settleStep = new Runnable() {
		public void run() {
			settle();
		}
	};
	private final Scroller scroller;
	private final int touchSlop;
	private final int minimumVelocity;
	private final int maximumVelocity;
	/**
	 * 25 dp: a swipe shorter than this never counts as a fling, however fast.
	 */
	private final int flingDistance;

	private PagerAdapter adapter;
	private DataSetObserver observer;
	private OnPageChangeListener listener;
	private boolean loopEnabled = false;
	private int curItem = 0;
	private int scrollState = SCROLL_STATE_IDLE;
	/**
	 * True until the first onLayout and again after each reattach; while true,
	 * setCurrentItemInternal only records curItem and onLayout does the scroll.
	 */
	private boolean firstLayout = true;
	private boolean inLayout = false;
	/**
	 * Set when a drag is released so populate leaves the pages alone until completeScroll clears
	 * it.
	 */
	private boolean populatePending = false;
	/**
	 * Non-null only between a restore that found no adapter and the next setAdapter.
	 */
	private Integer restoredCurItem;
	private Parcelable restoredAdapterState;
	private ClassLoader restoredClassLoader;

	private boolean isBeingDragged;
	private boolean isUnableToDrag;
	private float lastMotionX;
	private float initialMotionX;
	private float initialMotionY;
	/**
	 * -1 means no pointer is being followed.
	 */
	private int activePointerId = -1;
	private VelocityTracker velocityTracker;

	public LoopViewPager(Context context) {
		this(context, null);
	}

	public LoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		scroller = new Scroller(context, new EaseOutQuintInterpolator());
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledPagingTouchSlop();
		// 400 dp per second; at density 2 a fling needs more than 800 px per second.
		minimumVelocity = (int) (400 * getResources().getDisplayMetrics().density);
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
		flingDistance = (int) (25 * getResources().getDisplayMetrics().density);
	}

	public void setLoopEnabled(boolean enabled) {
		loopEnabled = enabled;
	}

	private boolean isLooping() {
		// A single page never loops, so one page stays put even with looping on.
		return loopEnabled && adapter != null && adapter.getCount() > 1;
	}

	/**
	 * Keeps a position inside the adapter's pages unless the pager loops.
	 */
	private int clampPosition(int position) {
		if (isLooping()) {
			return position;
		}
		// Non-looping clamp: with 5 pages, -2 becomes 0 and 7 becomes 4. Callers have already
		// checked that the adapter is set.
		return Math.max(0, Math.min(position, adapter.getCount() - 1));
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void setAdapter(PagerAdapter newAdapter) {
		// Every page of the old adapter is destroyed inside one startUpdate/finishUpdate pair, and
		// the scroll returns to 0.
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
			adapter.startUpdate(this);
			for (ItemInfo ii : items) {
				adapter.destroyItem(this, ii.position, ii.object);
			}
			adapter.finishUpdate(this);
			items.clear();
			removeAllViews();
			curItem = 0;
			scrollTo(0, 0);
		}
		adapter = newAdapter;
		if (adapter == null) {
			return;
		}
		// One observer is made once and reused for every later adapter.
		if (observer == null) {
			observer = new DataSetObserver() {
				@Override
				public void onChanged() {
					dataSetChanged();
				}
			};
		}
		adapter.registerDataSetObserver(observer);
		populatePending = false;
		// A restore that came before any adapter is applied to the first one set, then forgotten.
		if (restoredCurItem != null) {
			adapter.restoreState(restoredAdapterState, restoredClassLoader);
			setCurrentItemInternal(restoredCurItem, false, true, 0);
			restoredCurItem = null;
			restoredAdapterState = null;
			restoredClassLoader = null;
		} else {
			populate();
		}
	}

	/**
	 * Drops the pages the adapter no longer has, moves the ones whose position changed and fills in
	 * the rest around the current page.
	 */
	void dataSetChanged() {
		int newCurItem = curItem;
		adapter.startUpdate(this);
		// Walks backwards so removing entry i does not skip the one after it.
		for (int i = items.size() - 1; i >= 0; i--) {
			ItemInfo ii = items.get(i);
			int newPos = adapter.getItemPosition(ii.object);
			if (newPos == PagerAdapter.POSITION_UNCHANGED) {
				continue;
			}
			if (newPos == PagerAdapter.POSITION_NONE) {
				items.remove(i);
				adapter.destroyItem(this, ii.position, ii.object);
			} else {
				// If the current page moved, the pager follows it to its new position.
				if (ii.position == curItem) {
					newCurItem = newPos;
				}
				ii.position = newPos;
			}
		}
		adapter.finishUpdate(this);
		Collections.sort(items, COMPARATOR);
		if (adapter.getCount() > 0) {
			// always=true forces a populate and scroll even when the position is unchanged.
			setCurrentItemInternal(clampPosition(newCurItem), false, true, 0);
		} else {
			populate();
		}
		requestLayout();
	}

	public int getCurrentItem() {
		return curItem;
	}

	public void setCurrentItem(int item) {
		setCurrentItemInternal(item, !firstLayout, false, 0);
	}

	public void setCurrentItem(int item, boolean smoothScroll) {
		setCurrentItemInternal(item, smoothScroll, false, 0);
	}

	private void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
		if (adapter == null || adapter.getCount() <= 0) {
			return;
		}
		// Skipped when nothing changes, except when no pages exist yet.
		if (!always && curItem == item && items.size() != 0) {
			return;
		}
		item = clampPosition(item);
		// Compared after clamping, so asking a non-looping pager for a page past its last one,
		// while already on the last one, reports no selection.
		boolean dispatchSelected = curItem != item;
		if (firstLayout) {
			// Not laid out yet: the first layout scrolls to it.
			curItem = item;
			if (dispatchSelected && listener != null) {
				listener.onPageSelected(item);
			}
			requestLayout();
		} else {
			// populate sets curItem even when populatePending holds the pages back.
			populate(item);
			scrollToItem(item, smoothScroll, velocity, dispatchSelected);
		}
	}

	private void scrollToItem(int item, boolean smoothScroll, int velocity, boolean dispatchSelected) {
		// Page item sits at item × width, so looping gives negative or large scroll x: item -1 at
		// width 1080 is at -1080.
		int destX = getClientWidth() * item;
		if (smoothScroll) {
			smoothScrollTo(destX, velocity);
			if (dispatchSelected && listener != null) {
				listener.onPageSelected(item);
			}
		} else {
			if (dispatchSelected && listener != null) {
				listener.onPageSelected(item);
			}
			// Any settle is finished first so its end is handled before the jump.
			completeScroll(false);
			scrollTo(destX, 0);
			pageScrolled(destX);
		}
	}

	private int getClientWidth() {
		return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
	}

	private void smoothScrollTo(int x, int velocity) {
		int sx = getScrollX();
		int dx = x - sx;
		// Nothing to animate: the scroll is finished at once and the state goes back to idle.
		if (getChildCount() == 0 || dx == 0) {
			completeScroll(false);
			populate();
			setScrollState(SCROLL_STATE_IDLE);
			return;
		}
		setScrollState(SCROLL_STATE_SETTLING);
		int width = Math.max(getClientWidth(), 1);
		velocity = Math.abs(velocity);
		int duration;
		if (velocity > 0) {
			// Four times what the release speed would take: 540 px at 1800 px/s is 300 ms, times 4
			// is 1200, capped to 600.
			duration = 4 * Math.round(1000 * Math.abs((float) dx / velocity));
		} else {
			// A whole page takes 200 ms, part of one proportionally less.
			duration = (int) ((Math.abs(dx) / (float) width + 1) * 100);
		}
		// startScroll works in an offset from the current x; settle reads the position back each
		// frame.
		scroller.startScroll(sx, 0, dx, 0, Math.min(duration, MAX_SETTLE_DURATION));
		ViewCompat.postOnAnimation(this, settleStep);
	}

	/**
	 * One frame of a settle; the last one ends it.
	 */
	private void settle() {
		if (scrollState != SCROLL_STATE_SETTLING) {
			return;
		}
		// computeScrollOffset returns false once the time is up, and the settle then ends through
		// completeScroll(true).
		if (!scroller.isFinished() && scroller.computeScrollOffset()) {
			int x = scroller.getCurrX();
			if (getScrollX() != x) {
				scrollTo(x, 0);
				pageScrolled(x);
			}
			ViewCompat.postOnAnimation(this, settleStep);
			return;
		}
		completeScroll(true);
	}

	private void completeScroll(boolean postEvents) {
		// Only a settle has an end to handle; from idle or dragging this just clears
		// populatePending.
		boolean needPopulate = scrollState == SCROLL_STATE_SETTLING;
		if (needPopulate) {
			scroller.abortAnimation();
			int x = scroller.getCurrX();
			if (getScrollX() != x) {
				scrollTo(x, 0);
				pageScrolled(x);
			}
		}
		// Cleared here so the next populate is no longer held back.
		populatePending = false;
		if (needPopulate) {
			if (postEvents) {
				// From settle the end waits for the next frame; from other callers it runs at
				// once.
				ViewCompat.postOnAnimation(this, endScrollRunnable);
			} else {
				endScrollRunnable.run();
			}
		}
	}

	void setScrollState(int newState) {
		if (scrollState == newState) {
			return;
		}
		scrollState = newState;
		if (listener != null) {
			listener.onPageScrollStateChanged(newState);
		}
	}

	/**
	 * Reports the page at the left edge and how far the next one has come in. Negative scroll
	 * positions give negative pages.
	 */
	private void pageScrolled(int xpos) {
		int width = getClientWidth();
		if (width <= 0 || listener == null) {
			return;
		}
		// floorDiv keeps the offset non-negative: x = -300 at width 1080 gives page -1 with 780
		// px, an offset of about 0.72.
		int position = Math.floorDiv(xpos, width);
		int offsetPixels = xpos - position * width;
		listener.onPageScrolled(position, offsetPixels / (float) width, offsetPixels);
	}

	void populate() {
		populate(curItem);
	}

	/**
	 * Makes the pages from one before to one after the current page and destroys the others. While
	 * a released drag is still settling, the pages stay as they are until it stops.
	 */
	void populate(int newCurrentItem) {
		// curItem is set before the early return, so a held-back populate still moves the current
		// position.
		curItem = newCurrentItem;
		if (adapter == null || populatePending) {
			return;
		}
		adapter.startUpdate(this);
		int start = curItem - 1;
		int end = curItem + 1;
		// Without looping the range is cut to existing pages: at position 0 of 3 it is 0 to 1, and
		// with no pages end is below start so nothing is made.
		if (!isLooping()) {
			start = Math.max(0, start);
			end = Math.min(adapter.getCount() - 1, end);
		}
		// Pages outside the range are destroyed before any new ones are made.
		for (int i = items.size() - 1; i >= 0; i--) {
			ItemInfo ii = items.get(i);
			if (ii.position < start || ii.position > end) {
				items.remove(i);
				adapter.destroyItem(this, ii.position, ii.object);
			}
		}
		for (int pos = start; pos <= end; pos++) {
			if (infoForPosition(pos) == null) {
				ItemInfo ii = new ItemInfo();
				ii.position = pos;
				ii.object = adapter.instantiateItem(this, pos);
				items.add(ii);
			}
		}
		Collections.sort(items, COMPARATOR);
		ItemInfo current = infoForPosition(curItem);
		// setPrimaryItem gets null when no page exists at curItem, as with an empty adapter.
		adapter.setPrimaryItem(this, curItem, current != null ? current.object : null);
		adapter.finishUpdate(this);
	}

	private ItemInfo infoForPosition(int position) {
		for (ItemInfo ii : items) {
			if (ii.position == position) {
				return ii;
			}
		}
		return null;
	}

	private ItemInfo infoForChild(View child) {
		for (ItemInfo ii : items) {
			if (adapter.isViewFromObject(child, ii.object)) {
				return ii;
			}
		}
		return null;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Pages made while measuring join without another layout request.
		if (inLayout) {
			addViewInLayout(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A reattached pager lays out afresh and jumps straight to curItem.
		firstLayout = true;
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(endScrollRunnable);
		// Pending frame steps are dropped so no settle runs on a detached view.
		removeCallbacks(settleStep);
		if (!scroller.isFinished()) {
			scroller.abortAnimation();
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes all the space offered; every visible child is sized exactly to the area inside the
		// padding.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		// populate may add pages here, and addView then adds them without another layout request.
		inLayout = true;
		populate();
		inLayout = false;
		int childWidthSpec = MeasureSpec.makeMeasureSpec(getClientWidth(), MeasureSpec.EXACTLY);
		int childHeightSpec = MeasureSpec.makeMeasureSpec(
				getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.measure(childWidthSpec, childHeightSpec);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A width change moves every page's x, so the scroll jumps to the current page's new spot.
		if (w != oldw) {
			completeScroll(false);
			scrollTo(curItem * getClientWidth(), 0);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = getClientWidth();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ItemInfo ii = child.getVisibility() == GONE ? null : infoForChild(child);
			if (ii != null) {
				// Each child sits at its page's x: position 2 at width 1080 starts at left padding
				// + 2160.
				int left = getPaddingLeft() + width * ii.position;
				child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
						getPaddingTop() + child.getMeasuredHeight());
			}
		}
		// The first layout jumps to curItem with no selection callback, since
		// setCurrentItemInternal already sent it.
		if (firstLayout) {
			scrollToItem(curItem, false, 0, false);
		}
		firstLayout = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		// Up or cancel ends any gesture, and the event goes on to the child.
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			resetTouch();
			return false;
		}
		if (action != MotionEvent.ACTION_DOWN) {
			if (isBeingDragged) {
				return true;
			}
			if (isUnableToDrag) {
				return false;
			}
		}
		switch (action) {
		case MotionEvent.ACTION_MOVE: {
			int index = ev.findPointerIndex(activePointerId);
			if (index < 0) {
				break;
			}
			float x = ev.getX(index);
			float xDiff = Math.abs(x - lastMotionX);
			float yDiff = Math.abs(ev.getY(index) - initialMotionY);
			// A mostly sideways move past the slop starts a drag; a vertical one leaves the
			// gesture to the children.
			if (xDiff > touchSlop && xDiff * 0.5F > yDiff) {
				startDrag();
				// The drag starts from the slop's edge, so the page moves only by what the finger
				// goes beyond the slop.
				lastMotionX = x - initialMotionX > 0 ? initialMotionX + touchSlop : initialMotionX - touchSlop;
			} else if (yDiff > touchSlop) {
				isUnableToDrag = true;
			}
			if (isBeingDragged) {
				performDrag(x);
			}
			break;
		}
		case MotionEvent.ACTION_DOWN:
			lastMotionX = initialMotionX = ev.getX();
			initialMotionY = ev.getY();
			activePointerId = ev.getPointerId(0);
			isUnableToDrag = false;
			// This refreshes getCurrX so the distance left in the settle is current.
			scroller.computeScrollOffset();
			if (scrollState == SCROLL_STATE_SETTLING && Math.abs(scroller.getFinalX() - scroller.getCurrX()) > touchSlop) {
				// Catching a settling page takes it over at once.
				scroller.abortAnimation();
				populatePending = false;
				populate();
				startDrag();
			} else {
				// A settle with little distance left is finished rather than caught.
				completeScroll(false);
				isBeingDragged = false;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			onSecondaryPointerUp(ev);
			break;
		}
		trackVelocity(ev);
		// Returning true takes the gesture from the children from here on.
		return isBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no pages the touch is not consumed.
		if (adapter == null || adapter.getCount() == 0) {
			return false;
		}
		trackVelocity(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.abortAnimation();
			populatePending = false;
			populate();
			lastMotionX = initialMotionX = ev.getX();
			initialMotionY = ev.getY();
			activePointerId = ev.getPointerId(0);
			break;
		case MotionEvent.ACTION_MOVE: {
			int index = ev.findPointerIndex(activePointerId);
			if (index < 0) {
				break;
			}
			float x = ev.getX(index);
			if (!isBeingDragged) {
				float xDiff = Math.abs(x - lastMotionX);
				// Here a drag needs only more sideways than vertical movement, not twice as much
				// as in onInterceptTouchEvent.
				if (xDiff > touchSlop && xDiff > Math.abs(ev.getY(index) - initialMotionY)) {
					startDrag();
					lastMotionX = x - initialMotionX > 0 ? initialMotionX + touchSlop : initialMotionX - touchSlop;
				}
			}
			if (isBeingDragged) {
				performDrag(x);
			}
			break;
		}
		case MotionEvent.ACTION_UP:
			if (isBeingDragged) {
				// Pixels per second, capped at the system's maximum fling velocity.
				velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
				int velocity = (int) velocityTracker.getXVelocity(activePointerId);
				int index = Math.max(ev.findPointerIndex(activePointerId), 0);
				int width = Math.max(getClientWidth(), 1);
				// currentPage is the page at the left edge, floored so negative scroll positions
				// give negative pages.
				int currentPage = Math.floorDiv(getScrollX(), width);
				float pageOffset = (getScrollX() - currentPage * width) / (float) width;
				int target = determineTargetPage(currentPage, pageOffset, velocity, (int) (ev.getX(index) - initialMotionX));
				// The pages stay until the settle ends, so a fling does not redraw mid-way.
				populatePending = true;
				// always=true so a release back onto the same page still settles onto it.
				setCurrentItemInternal(target, true, true, velocity);
				resetTouch();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			if (isBeingDragged) {
				// Cancel settles back onto the current page without a new selection.
				scrollToItem(curItem, true, 0, false);
				resetTouch();
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN: {
			// A new finger takes over the drag from where it touches.
			int index = ev.getActionIndex();
			lastMotionX = ev.getX(index);
			activePointerId = ev.getPointerId(index);
			break;
		}
		case MotionEvent.ACTION_POINTER_UP:
			onSecondaryPointerUp(ev);
			int index = ev.findPointerIndex(activePointerId);
			if (index >= 0) {
				lastMotionX = ev.getX(index);
			}
			break;
		}
		return true;
	}

	/**
	 * A fast, long enough swipe turns the page its way; otherwise the page that shows most wins,
	 * with a little bias towards staying.
	 */
	private int determineTargetPage(int currentPage, float pageOffset, int velocity, int deltaX) {
		if (Math.abs(deltaX) > flingDistance && Math.abs(velocity) > minimumVelocity) {
			// A positive velocity is the finger moving right, which keeps the left-edge page;
			// otherwise the next page wins.
			return velocity > 0 ? currentPage : currentPage + 1;
		}
		// Either way a new page must show more than 60% to win: from curItem 3, page 3 at 0.55
		// gives 0.95, so 3; at 0.65 it gives 4; page 2 at 0.35 uses 0.6, giving 0.95, so 2.
		float truncator = currentPage >= curItem ? 0.4F : 0.6F;
		return currentPage + (int) (pageOffset + truncator);
	}

	private void startDrag() {
		isBeingDragged = true;
		if (getParent() != null) {
			// Keeps parent views from taking the gesture away mid-drag.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		setScrollState(SCROLL_STATE_DRAGGING);
	}

	/**
	 * Scrolls with the finger, no further than the first and last pages that exist.
	 */
	private void performDrag(float x) {
		float deltaX = lastMotionX - x;
		lastMotionX = x;
		float scrollX = getScrollX() + deltaX;
		if (!items.isEmpty()) {
			int width = getClientWidth();
			float leftBound = width * items.get(0).position;
			// The bounds are the first and last made pages, normally one page either side of
			// curItem.
			float rightBound = width * items.get(items.size() - 1).position;
			scrollX = Math.max(leftBound, Math.min(scrollX, rightBound));
		}
		// The fraction lost to the int cast is carried into lastMotionX, so 100.7 scrolls to 100
		// and the 0.7 counts next time.
		lastMotionX += scrollX - (int) scrollX;
		scrollTo((int) scrollX, getScrollY());
		pageScrolled((int) scrollX);
	}

	private void onSecondaryPointerUp(MotionEvent ev) {
		int pointerIndex = ev.getActionIndex();
		if (ev.getPointerId(pointerIndex) == activePointerId) {
			// The other of the first two pointers takes over, and velocity restarts since its
			// history belonged to the lifted finger.
			int newPointerIndex = pointerIndex == 0 ? 1 : 0;
			lastMotionX = ev.getX(newPointerIndex);
			activePointerId = ev.getPointerId(newPointerIndex);
			if (velocityTracker != null) {
				velocityTracker.clear();
			}
		}
	}

	private void trackVelocity(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	private void resetTouch() {
		isBeingDragged = false;
		isUnableToDrag = false;
		activePointerId = -1;
		if (velocityTracker != null) {
			// The tracker is handed back; trackVelocity obtains a fresh one on the next event.
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.position = curItem;
		if (adapter != null) {
			state.adapterState = adapter.saveState();
		}
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		if (adapter != null) {
			adapter.restoreState(saved.adapterState, saved.loader);
			// always=true re-applies the position even when it equals curItem.
			setCurrentItemInternal(saved.position, false, true, 0);
		} else {
			// Kept until an adapter is set.
			restoredCurItem = saved.position;
			restoredAdapterState = saved.adapterState;
			restoredClassLoader = saved.loader;
		}
	}

	/**
	 * The current position and the adapter's own state.
	 */
	public static class SavedState extends AbsSavedState {
		/**
		 * The creator passes the reading class loader to the Parcel constructor below.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

		int position;
		Parcelable adapterState;
		ClassLoader loader;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in, ClassLoader loader) {
			super(in, loader);
			// A null loader falls back to this class's own loader for reading the adapter state.
			if (loader == null) {
				loader = getClass().getClassLoader();
			}
			position = in.readInt();
			adapterState = in.readParcelable(loader);
			// Kept so the adapter's restoreState gets the same loader.
			this.loader = loader;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// The order must match the Parcel constructor: position, then adapter state.
			out.writeInt(position);
			out.writeParcelable(adapterState, flags);
		}
	}
}

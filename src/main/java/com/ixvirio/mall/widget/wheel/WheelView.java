package com.ixvirio.mall.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.ixvirio.mall.widget.wheel.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: the adapter's items scroll past a centre band and the wheel always comes to
 * rest with one item in the band, the current item. A cyclic wheel wraps from the last item to the
 * first.
 */
public class WheelView extends View {

	private static final int JUSTIFY_DURATION = 400;

	private final List<WheelChangeListener> listeners = new ArrayList<WheelChangeListener>();
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	private final Runnable scrollStep = new Runnable() {
		public void run() {
			stepScroll();
		}
	};
	private WheelAdapter adapter;
	private View[] itemViews = new View[0];
	private int currentItem = 0;
	private int visibleItems = 5;
	private boolean cyclic = false;
	private int itemHeight = 0;
	// How far the items are moved down from their resting place, in pixels.
	private int scrollingOffset = 0;
	private boolean scrolling = false;
	private boolean justifying = false;
	private int lastScrollY;
	private float itemScale = 0;
	private Drawable centerDrawable;
	private int[] shadowColors;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				doScroll((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				lastScrollY = 0;
				justifying = false;
				scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
				postOnAnimation(scrollStep);
				return true;
			}
		});
	}

	public void setViewAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		itemHeight = 0;
		itemViews = new View[0];
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	/**
	 * How many items a wheel of wrap_content height shows.
	 */
	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	/**
	 * Items shrink with their distance from the centre: one this many item heights away would
	 * vanish. 0 keeps every item at full size.
	 */
	public void setItemScale(float scale) {
		itemScale = scale;
		invalidate();
	}

	public void setWheelForeground(int resource) {
		centerDrawable = getResources().getDrawable(resource);
		invalidate();
	}

	public void setWheelBackground(int resource) {
		setBackgroundResource(resource);
	}

	/**
	 * Colours of the fades at the top and bottom edges, from the edge inwards.
	 */
	public void setShadowColors(int[] colors) {
		shadowColors = colors;
		invalidate();
	}

	public void addChangingListener(WheelChangeListener listener) {
		listeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Selects the item without scrolling and without telling the listeners. Outside the items a
	 * cyclic wheel wraps and any other ignores the call.
	 */
	public void setCurrentItem(int index) {
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			index = Math.floorMod(index, count);
		}
		scrollingOffset = 0;
		currentItem = index;
		invalidate();
	}

	private int itemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	/**
	 * The height of one item: the first item's own height, measured once per adapter.
	 */
	private int getItemHeight() {
		if (itemHeight == 0 && itemsCount() > 0) {
			View view = adapter.getItem(0, null);
			view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemHeight = view.getMeasuredHeight();
		}
		return Math.max(itemHeight, 1);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = getItemHeight() * Math.max(visibleItems, 1);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = itemsCount();
		int height = getItemHeight();
		int top = (getHeight() - height) / 2;
		if (count > 0) {
			int half = getHeight() / height / 2 + 1;
			if (itemViews.length != half * 2 + 1) {
				itemViews = new View[half * 2 + 1];
			}
			for (int k = -half; k <= half; k++) {
				int index = currentItem + k;
				if (!cyclic && (index < 0 || index >= count)) {
					continue;
				}
				View view = adapter.getItem(Math.floorMod(index, count), itemViews[k + half]);
				itemViews[k + half] = view;
				view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
				view.layout(0, 0, getWidth(), height);
				canvas.save();
				canvas.translate(0, top + k * height + scrollingOffset);
				if (itemScale > 0) {
					float distance = Math.abs(k * height + scrollingOffset) / (float) height;
					float scale = Math.max(0F, 1F - distance / itemScale);
					canvas.scale(scale, scale, getWidth() / 2F, height / 2F);
				}
				view.draw(canvas);
				canvas.restore();
			}
		}
		if (centerDrawable != null) {
			centerDrawable.setBounds(0, top, getWidth(), top + height);
			centerDrawable.draw(canvas);
		}
		if (shadowColors != null) {
			int shadow = (int) (1.5 * height);
			Drawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
			topShadow.setBounds(0, 0, getWidth(), shadow);
			topShadow.draw(canvas);
			Drawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
			bottomShadow.setBounds(0, getHeight() - shadow, getWidth(), getHeight());
			bottomShadow.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || itemsCount() == 0) {
			return true;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			scroller.forceFinished(true);
			removeCallbacks(scrollStep);
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		// A release without a fling settles on the nearest item.
		if (!gestureDetector.onTouchEvent(event) && event.getActionMasked() == MotionEvent.ACTION_UP
				&& scroller.isFinished()) {
			justify();
		}
		return true;
	}

	/**
	 * Moves the items by delta pixels. Each whole item height passed changes the current item; a
	 * non-cyclic wheel stops changing at its first and last items.
	 */
	private void doScroll(int delta) {
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		int height = getItemHeight();
		scrollingOffset += delta;
		int steps = scrollingOffset / height;
		// More than half an item past the centre takes the next one.
		int rest = scrollingOffset % height;
		if (Math.abs(rest) > height / 2) {
			steps += rest > 0 ? 1 : -1;
		}
		int pos = currentItem - steps;
		if (cyclic) {
			pos = Math.floorMod(pos, count);
		} else if (pos < 0) {
			steps = currentItem;
			pos = 0;
		} else if (pos >= count) {
			steps = currentItem - count + 1;
			pos = count - 1;
		}
		currentItem = pos;
		scrollingOffset -= steps * height;
		// Past either end a wheel that does not wrap overscrolls by one item at most.
		if (!cyclic) {
			scrollingOffset = Math.max(-height, Math.min(scrollingOffset, height));
		}
		invalidate();
	}

	private void stepScroll() {
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			int delta = lastScrollY - y;
			lastScrollY = y;
			if (delta != 0) {
				doScroll(delta);
			}
		}
		if (!scroller.isFinished()) {
			postOnAnimation(scrollStep);
		} else if (justifying) {
			justifying = false;
			finishScrolling();
		} else {
			justify();
		}
	}

	/**
	 * Glides the items back so the current item rests in the centre band.
	 */
	private void justify() {
		lastScrollY = 0;
		if (Math.abs(scrollingOffset) > 1) {
			justifying = true;
			scroller.startScroll(0, 0, 0, scrollingOffset, JUSTIFY_DURATION);
			postOnAnimation(scrollStep);
		} else {
			scrollingOffset = 0;
			invalidate();
			finishScrolling();
		}
	}

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			for (WheelChangeListener listener : listeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (scrolling) {
			scrolling = false;
			for (WheelChangeListener listener : listeners) {
				listener.onScrollingFinished(this);
			}
		}
	}
}

package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager that pages up and down: the pages are laid on top of each other and moved
 * vertically, and the touch coordinates are swapped so a vertical drag turns the page. An
 * OnInterceptTouchListener decides whether the pager may take a gesture from its page.
 */
public class DirectionalViewPager extends ViewPager {

	public interface OnInterceptTouchListener {
		boolean onOnInterceptTouch(MotionEvent event);
	}

	private OnInterceptTouchListener interceptListener;

	public DirectionalViewPager(Context context) {
		this(context, null);
	}

	public DirectionalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPageTransformer(true, new VerticalTransformer());
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
		this.interceptListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (interceptListener != null && !interceptListener.onOnInterceptTouch(ev)) {
			return false;
		}
		boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
		swapXY(ev);
		return intercepted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(swapXY(ev));
	}

	/** Maps y onto x and back, scaled to the pager's size. */
	private MotionEvent swapXY(MotionEvent ev) {
		float width = getWidth();
		float height = getHeight();
		if (width > 0 && height > 0) {
			ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
		}
		return ev;
	}

	private static class VerticalTransformer implements PageTransformer {
		@Override
		public void transformPage(View page, float position) {
			// Cancels the horizontal slide and moves the page by its height instead.
			page.setTranslationX(page.getWidth() * -position);
			page.setTranslationY(position * page.getHeight());
		}
	}
}

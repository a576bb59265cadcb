package com.ixvirio.mall.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener, shortly after the finger lifts, whether it has come to the
 * bottom, to the top or to neither, so a list can load more when the bottom is reached.
 */
public class LazyScrollView extends ScrollView implements Handler.Callback {

	final Handler handler = new Handler(this);
	View contentView;
	OnScrollListener onScrollListener;

	public LazyScrollView(Context context) {
		this(context, null);
	}

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(new LazyScrollTouchListener(this));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		contentView = getChildAt(0);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		onScrollListener = listener;
	}

	/**
	 * Message 1, sent 200 ms after the finger lifts, checks where the view has stopped.
	 */
	public boolean handleMessage(Message msg) {
		if (msg.what != 1 || contentView == null || onScrollListener == null) {
			return false;
		}
		if (contentView.getMeasuredHeight() <= getScrollY() + getHeight()) {
			onScrollListener.onBottom();
		} else if (getScrollY() == 0) {
			onScrollListener.onTop();
		} else {
			onScrollListener.onScroll();
		}
		return true;
	}

	public interface OnScrollListener {
		void onBottom();

		void onTop();

		void onScroll();
	}
}

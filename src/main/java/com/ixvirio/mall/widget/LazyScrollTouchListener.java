package com.ixvirio.mall.widget;

import android.view.MotionEvent;
import android.view.View;

class LazyScrollTouchListener
implements View.OnTouchListener {
	final LazyScrollView scrollView;

	LazyScrollTouchListener(LazyScrollView scrollView) {
		this.scrollView = scrollView;
	}

	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		// Message 1 is posted 200 ms after the finger lifts, and only when
		// contentView and the listener are both set.
		case MotionEvent.ACTION_UP:

			if ((this.scrollView.contentView == null) || (this.scrollView.onScrollListener == null)) {
				break;
			}
			this.scrollView.handler.sendMessageDelayed(this.scrollView.handler.obtainMessage(1), 200L);
		}

		// Never consumes the touch, so the view still scrolls normally.
		return false;
	}
}

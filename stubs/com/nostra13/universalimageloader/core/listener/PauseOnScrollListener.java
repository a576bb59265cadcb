package com.nostra13.universalimageloader.core.listener;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stands in for Universal Image Loader's PauseOnScrollListener: holds loading back while a list
 * scrolls or flings (as chosen), resumes it when the list stops, and passes every event on.
 */
public class PauseOnScrollListener implements AbsListView.OnScrollListener {

	private final ImageLoader imageLoader;
	private final boolean pauseOnScroll;
	private final boolean pauseOnFling;
	private final AbsListView.OnScrollListener externalListener;

	public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling,
			AbsListView.OnScrollListener customListener) {
		this.imageLoader = imageLoader;
		this.pauseOnScroll = pauseOnScroll;
		this.pauseOnFling = pauseOnFling;
		this.externalListener = customListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			imageLoader.resume();
		} else if (scrollState == SCROLL_STATE_TOUCH_SCROLL && pauseOnScroll
				|| scrollState == SCROLL_STATE_FLING && pauseOnFling) {
			imageLoader.pause();
		}
		if (externalListener != null) {
			externalListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (externalListener != null) {
			externalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}

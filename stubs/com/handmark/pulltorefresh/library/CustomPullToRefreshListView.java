package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stands in for CustomPullToRefreshListView, a variant that the app's copy of the
 * Android-PullToRefresh library adds; the app uses only what PullToRefreshListView offers.
 */
public class CustomPullToRefreshListView extends PullToRefreshListView {

	public CustomPullToRefreshListView(Context context) {
		super(context);
	}

	public CustomPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

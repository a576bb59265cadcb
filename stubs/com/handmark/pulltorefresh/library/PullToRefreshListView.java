package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** Stands in for PullToRefreshListView of the Android-PullToRefresh library: a pullable ListView. */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		// A plain ListView; the library builds its own ListView subclass.
		ListView list = new ListView(context, attrs);
		list.setId(android.R.id.list);
		return list;
	}
}

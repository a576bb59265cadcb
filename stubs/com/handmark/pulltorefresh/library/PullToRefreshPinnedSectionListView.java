package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.internal.PinnedSectionListView;

/** Stands in for PullToRefreshPinnedSectionListView: the pullable form of PinnedSectionListView. */
public class PullToRefreshPinnedSectionListView extends PullToRefreshAdapterViewBase<PinnedSectionListView> {

	public PullToRefreshPinnedSectionListView(Context context) {
		super(context);
	}

	public PullToRefreshPinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected PinnedSectionListView createRefreshableView(Context context, AttributeSet attrs) {
		PinnedSectionListView list = new PinnedSectionListView(context, attrs);
		list.setId(android.R.id.list);
		return list;
	}
}

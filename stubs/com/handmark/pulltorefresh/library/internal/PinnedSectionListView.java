package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stands in for PinnedSectionListView, the ListView of the pinned-section pull-to-refresh list.
 * The app's adapter marks no section rows, so nothing is pinned; only the shadow switch is called.
 */
public class PinnedSectionListView extends ListView {

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No row is pinned, so there is no shadow to show or hide. */
	public void setShadowVisible(boolean visible) {
	}
}

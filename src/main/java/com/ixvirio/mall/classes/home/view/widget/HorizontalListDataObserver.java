/*
 * Reacts to adapter notifications for a HorizontalListView by marking its layout stale, resetting
 * its child views and asking for a redraw and a new layout.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver {
    final HorizontalListView view;

    HorizontalListDataObserver(HorizontalListView view) {
        super();
        this.view = view;
    }

    @Override
    public void onChanged() {
        this.view.dataChanged = true;
        this.view.layoutValid = false;
        this.view.resetViews();
        this.view.invalidate();
        this.view.requestLayout();
    }

    @Override
    public void onInvalidated() {
        this.view.layoutValid = false;
        this.view.resetViews();
        // Unlike onChanged, an invalidated data set also drops the cached views and leaves
        // dataChanged unset.
        this.view.clearCachedViews();
        this.view.invalidate();
        this.view.requestLayout();
    }
}

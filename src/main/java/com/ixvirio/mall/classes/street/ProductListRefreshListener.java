/*
 * Connects the product list's pull-to-refresh gesture to StreetProductListActivity.loadPage; the
 * pulled view itself is not used.
 */
package com.ixvirio.mall.classes.street;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProductListRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final StreetProductListActivity activity;

    ProductListRefreshListener(StreetProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // A pull reloads the first page.
        activity.loadPage(0);
    }
}

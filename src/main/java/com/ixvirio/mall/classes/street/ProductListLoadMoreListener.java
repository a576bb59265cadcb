package com.ixvirio.mall.classes.street;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProductListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final StreetProductListActivity activity;

    ProductListLoadMoreListener(StreetProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        // The next page is asked for once, while the last one had 20 products.
        if (!activity.loading && activity.adapter.isHasMore()) {
            activity.loading = true;
            activity.reloadProducts(activity.adapter.getCount());
        }
    }
}

/*
 * Pull-to-refresh listener for the after-sale list that reloads from position 0, which makes the
 * list request replace the adapter's contents instead of appending to them.
 */
package com.ixvirio.mall.classes.street;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StreetAfterSaleRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final StreetOrderAfterSaleActivity activity;

    StreetAfterSaleRefreshListener(StreetOrderAfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        activity.loadAfterSaleOrders(0);
    }
}

/*
 * Pull-to-refresh listener on the order detail scroll view that reloads the whole order through
 * the activity's detail request.
 */
package com.ixvirio.mall.classes.street;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StreetOrderDetailRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final StreetOrderDetailActivity activity;

    StreetOrderDetailRefreshListener(StreetOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        activity.requestOrderDetail();
    }
}

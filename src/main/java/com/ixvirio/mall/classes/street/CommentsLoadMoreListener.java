/*
 * Calls the comments activity's loadMoreIfNeeded whenever the pull-to-refresh list reports that
 * its last item has become visible.
 */
package com.ixvirio.mall.classes.street;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentsLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final StreetCommentsAvtivity activity;

    CommentsLoadMoreListener(StreetCommentsAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        activity.loadMoreIfNeeded();

    }

}

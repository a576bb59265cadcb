/*
 * Calls the comments activity's startRefresh whenever the pull-to-refresh list fires its refresh
 * event; the view argument is not used.
 */
package com.ixvirio.mall.classes.street;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentsRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final StreetCommentsAvtivity activity;

    CommentsRefreshListener(StreetCommentsAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        activity.startRefresh();

    }

}

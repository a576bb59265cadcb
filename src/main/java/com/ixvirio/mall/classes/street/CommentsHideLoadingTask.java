/*
 * Runnable that completes the list's refresh animation only while the comments activity reports it
 * is refreshing; otherwise it does nothing.
 */
package com.ixvirio.mall.classes.street;

class CommentsHideLoadingTask implements Runnable {

    final CommentsEventCallback owner;

    CommentsHideLoadingTask(CommentsEventCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.isRefreshing) {
            owner.activity.listView.onRefreshComplete();

        }
    }

}

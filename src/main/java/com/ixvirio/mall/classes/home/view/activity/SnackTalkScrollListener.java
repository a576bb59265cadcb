/*
 * Scroll listener for SnackTalkDetailActivity's post list. When the user starts dragging the list
 * while an input panel is open, it collapses the input through onSensorHook.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.widget.AbsListView;

class SnackTalkScrollListener implements AbsListView.OnScrollListener {

    final SnackTalkDetailActivity activity;

    SnackTalkScrollListener(SnackTalkDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Only the start of a finger drag counts; fling and idle states leave the input as it is.
        if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            if (activity.inputFragment.isAnyPanelShowing()) {
                activity.onSensorHook();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}

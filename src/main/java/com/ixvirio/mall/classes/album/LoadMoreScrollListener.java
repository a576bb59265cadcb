/*
 * Asks the fragment's callback for more photos once the user stops scrolling with the last grid
 * item on screen; per-frame scroll events are ignored.
 */
package com.ixvirio.mall.classes.album;

import android.widget.AbsListView;

/**
 * 相册滑动到底部时加载更多
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
  final PhotoAlbumFragment fragment;

  LoadMoreScrollListener(PhotoAlbumFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Both conditions must hold: an idle list still showing a middle item, or a fling passing the
    // end, does not load.
    if (scrollState == SCROLL_STATE_IDLE
            && view.getLastVisiblePosition()
            == view.getCount()-1) {
      fragment.callback.loadMore();
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

  }
}

/*
 * Ends each pull-to-refresh on the product page right away, then calls c() on the host activity.
 * The host must be a StreetProductDetailActivity, or the cast throws.
 */
package com.ixvirio.mall.classes.street.widget;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixvirio.mall.classes.street.StreetProductDetailActivity;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener {

  final ProductDetailFragment fragment;

  PullRefreshListener(ProductDetailFragment fragment) {
    this.fragment = fragment;

  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
      fragment.scrollView.onRefreshComplete();
      ((StreetProductDetailActivity)fragment.getActivity()).c();
  }
}

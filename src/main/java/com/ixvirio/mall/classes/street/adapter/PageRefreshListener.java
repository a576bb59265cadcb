/*
 * Pull-to-refresh handler shared by the five order list pages of ProductPagerAdapter. The list
 * view's tag holds its page index, which picks both the adapter and the request to issue.
 */
package com.ixvirio.mall.classes.street.adapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PageRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final ProductPagerAdapter owner;

    PageRefreshListener(ProductPagerAdapter productPagerAdapter) {
        this.owner = productPagerAdapter;
    }

    @Override
    public void onRefresh(PullToRefreshBase pullToRefreshBase) {
        // A null view does nothing. refreshPage passes one for a page whose list is not
        // instantiated.
        if (pullToRefreshBase != null) {
            // The tag must be an integer set by instantiateItem. For example, tag 2 calls
            // requestType2(0) on page 2's adapter.
            int position = Integer.parseInt(pullToRefreshBase.getTag().toString());
            // Indices 0 to 4 each call their own request method with 0. Afterwards, load more is
            // re-enabled on that page.
            if (position == 0) {
                ((OrderListAdapter) this.owner.pages.get(position)).requestRefresh(0);
            } else if (position == 1) {
                ((OrderListAdapter) this.owner.pages.get(position)).requestLoadMore(0);
            } else if (position == 2) {
                ((OrderListAdapter) this.owner.pages.get(position)).requestType2(0);
            } else if (position == 3) {
                ((OrderListAdapter) this.owner.pages.get(position)).requestType3(0);
            } else if (position == 4) {
                ((OrderListAdapter) this.owner.pages.get(position)).requestType4(0);
            }
            ((OrderListAdapter) this.owner.pages.get(position)).enableLoadMore();
        }
    }
}

/*
 * View pager adapter for five order list pages, each backed by an OrderListAdapter created up
 * front and indexed 0 to 4. Pages are inflated on demand. instantiateItem wires a pull-to-refresh
 * list to its adapter and records the list, progress view and empty view by index in sparse arrays
 * for later calls. Refreshes go through one PageRefreshListener that reads the list's tag. Order
 * removed and list loaded events hide the progress view and may show the empty view.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.widget.ProgressView;
import com.ixvirio.mall.widget.TaskScheduler;

import java.util.ArrayList;

public class ProductPagerAdapter extends PagerAdapter implements OrderListAdapter.OnListLoadedListener {
    private PullToRefreshBase.OnRefreshListener refreshListener = null;
    private OrderListAdapter.OrderEventListener eventListener = null;
    private Context context;
    private SparseArray emptyViews;
    /**
     * Holds the five OrderListAdapter objects by page index, and PageRefreshListener reads it
     * directly.
     */
    ArrayList pages;
    private SparseArray progressViews;
    private SparseArray listViews;

    public ProductPagerAdapter(Context context, TaskScheduler taskScheduler) {
        this.context = context;
        this.pages = new ArrayList();
        this.listViews = new SparseArray();
        this.progressViews = new SparseArray();
        this.emptyViews = new SparseArray();
        initPages(taskScheduler);
        this.refreshListener = createRefreshListener();
    }

    private PullToRefreshBase.OnRefreshListener createRefreshListener() {
        return new PageRefreshListener(this);
    }

    private void initPages(TaskScheduler taskScheduler) {
        // The page count of 5 here must match getCount.
        for (int i = 0; i < 5; i++) {
            OrderListAdapter orderListAdapter = new OrderListAdapter(this.context, i, taskScheduler);
            orderListAdapter.setPageListener(this);
            this.pages.add(orderListAdapter);
        }
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so each view is its own key.
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Inflates a fresh layout on each call, so page views are never reused.
        View page = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.mall_order_fragment, null);
        PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) page.findViewById(R.id.mall_order_list);
        View emptyView = View.inflate(this.context, R.layout.snack_order_empty_view, null);
        // The empty view starts GONE, so it does not show before the first load. hideProgress
        // reveals it.
        emptyView.setVisibility(View.GONE);
        pullToRefreshListView.setEmptyView(emptyView);
        this.emptyViews.put(position, emptyView);
        ((ViewPager) container).addView(page);
        // Binds each list to the adapter for its index. That adapter also gets the list and the
        // current order event listener, so setOrderEventListener must run before pages are
        // instantiated for them to receive it.
        pullToRefreshListView.setAdapter((ListAdapter) this.pages.get(position));
        ((OrderListAdapter) this.pages.get(position)).setListView(pullToRefreshListView);
        ((OrderListAdapter) this.pages.get(position)).setOrderEventListener(this.eventListener);
        pullToRefreshListView.setOnLastItemVisibleListener((PullToRefreshBase.OnLastItemVisibleListener) this.pages.get(position));
        pullToRefreshListView.setOnRefreshListener(this.refreshListener);
        // The tag is the page index that PageRefreshListener parses.
        pullToRefreshListView.setTag(Integer.valueOf(position));
        this.listViews.put(position, pullToRefreshListView);
        this.progressViews.put(position, (ProgressView) page.findViewById(R.id.progressView));
        return page;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((OrderListAdapter) this.pages.get(position)).reset();
        ((OrderListAdapter) this.pages.get(position)).setListView(null);
        // At this point the page's adapter has been reset and detached from its list view.
        View page = (View) object;
        ((ViewPager) container).removeView(page);
        // Only the list view entry is dropped. The progress and empty view entries stay until the
        // page is instantiated again and put overwrites them.
        this.listViews.remove(position);
        LogUtil.debug("=============position: " + position);
    }

    public void release() {
    }

    /**
     * Starts a load for page i only when its adapter holds no orders: it fires the refresh
     * listener with that page's list view, which is null if the page is not instantiated, marks
     * more data available, and shows the progress view. With orders present, only page 1 notifies
     * its listener, and other pages do nothing.
     */
    public void refreshPage(int i) {
        if (((OrderListAdapter) this.pages.get(i)).getOrderCount() <= 0) {
            if (this.refreshListener != null) {
                this.refreshListener.onRefresh((PullToRefreshListView) this.listViews.get(i));
                ((OrderListAdapter) this.pages.get(i)).setHasMore(true);
                showProgress(i);
                return;
            }
            return;
        } else if (i == 1) {
            ((OrderListAdapter) this.pages.get(i)).notifyListener();
            return;
        } else {
            return;
        }
    }

    public void setOrderEventListener(OrderListAdapter.OrderEventListener orderEventListener) {
        this.eventListener = orderEventListener;
    }

    /**
     * Replaces page i's orders with a new empty list before hiding progress, so the empty view can
     * then appear.
     */
    @Override
    public void onOrderRemoved(int i) {
        if (this.pages != null) {
            ((OrderListAdapter) this.pages.get(i)).setOrders(new ArrayList());
        }
        hideProgress(i);
    }

    @Override
    public void onListLoaded(int i) {
        hideProgress(i);
    }

    /**
     * Progress and empty view are exclusive, so showing progress also hides the empty view.
     */
    private void showProgress(int i) {
        ProgressView progressView = (ProgressView) this.progressViews.get(i);
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        if (this.emptyViews.get(i) != null) {
            ((View) this.emptyViews.get(i)).setVisibility(View.GONE);
        }
    }

    private void hideProgress(int i) {
        ProgressView progressView = (ProgressView) this.progressViews.get(i);
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        OrderListAdapter orderListAdapter = (OrderListAdapter) this.pages.get(i);
        // The empty view appears only when the adapter has no rows. For example, a loaded page
        // with 3 rows keeps it hidden.
        if ((orderListAdapter == null || orderListAdapter.getCount() <= 0) && this.emptyViews.get(i) != null) {
            ((View) this.emptyViews.get(i)).setVisibility(View.VISIBLE);
        }
    }
}

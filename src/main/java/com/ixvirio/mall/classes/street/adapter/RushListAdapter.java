/*
 * Feeds a pinned-section pull-to-refresh list from a flat list of AbsRushProduct items. Section
 * items become RushSectionView headers and all others become RushListItemView rows, each bound by
 * its presenter. Pages arrive through loadNextPage, and isEnd switches the list to pull-from-start
 * once paging ends. The scheduler starts in the constructor and each new header's countdown view
 * is added to it, so release() must be called to stop the timer.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.ixvirio.mall.classes.street.detail.RushDeadlineBinder;
import com.ixvirio.mall.classes.street.detail.RushProductBinder;
import com.ixvirio.mall.classes.street.model.AbsRushProduct;
import com.ixvirio.mall.classes.street.model.RushProduct;
import com.ixvirio.mall.classes.street.widget.RushListItemView;
import com.ixvirio.mall.classes.street.widget.RushSectionView;
import com.ixvirio.mall.widget.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Rush list rows: a header per rush (type 1: deadline and countdown) followed by its products
 * (type 0). The header countdowns tick on one TaskScheduler until release().
 */
public class RushListAdapter extends BaseAdapter {
    private Activity activity;
    private PullToRefreshPinnedSectionListView listView;
    private List items = new ArrayList();
    private TaskScheduler scheduler;

    public RushListAdapter(Activity activity, PullToRefreshPinnedSectionListView listView) {
        this.activity = activity;
        this.listView = listView;
        scheduler = new TaskScheduler(activity);
        // The timer runs from construction on, before any header exists.
        scheduler.startTimer();
    }

    /** Appends a page of rows; the page that answers a pull-to-refresh replaces them. */
    public void loadNextPage(List page) {
        // isRefreshing is what tells a refresh answer from a load-more page; a page arriving after
        // the refresh has ended is appended instead.
        if (listView.isRefreshing()) {
            items.clear();
        }
        items.addAll(page);
        notifyDataSetChanged();
    }

    /** After the last page the list is only pulled down to refresh. */
    public void isEnd(boolean end) {
        // false leaves the mode as it is, so paging is never turned back on here.
        if (end) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    public void release() {
        scheduler.stopTimer();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make the list recycle headers only into headers and product rows only into
        // product rows, which the casts in getView rely on.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return ((AbsRushProduct) items.get(position)).getType() == AbsRushProduct.SECTION ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsRushProduct item = (AbsRushProduct) items.get(position);
        if (getItemViewType(position) == 1) {
            RushSectionView section = (RushSectionView) convertView;
            // Only a newly built header registers its countdown, so a recycled header is not added
            // to the scheduler again.
            if (section == null) {
                section = new RushSectionView(activity);
                scheduler.addTask(section.getHolder().countdownView);
            }
            ((RushDeadlineBinder) section.getPresenter()).bind(item, false);
            return section;
        }
        // The flag is true when the next item is a header or there is none: for [header, p1, p2,
        // header, p3], p1 gets false and p2 and p3 get true.
        RushListItemView row = convertView != null ? (RushListItemView) convertView : new RushListItemView(activity);
        // The last product of a rush keeps a gap before the next header.
        boolean lastOfRush = position + 1 >= items.size() || getItemViewType(position + 1) == 1;
        ((RushProductBinder) row.getPresenter()).bind((RushProduct) item, lastOfRush);
        return row;
    }
}

/*
 * Base ListView adapter that shows the data rows followed by one extra footer row and, when
 * load-more is enabled, asks a listener for the next page when that footer is bound. getView picks
 * a footer or item holder by view type, and subclasses supply the item holders. appendItems,
 * setItems and replaceItems change the data and refresh the list. The loadState field guards
 * showLoadingState so that onLoadMore fires only while the state is not already 2.
 */
package com.ixvirio.mall.classes.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvirio.mall.classes.common.holder.BaseViewHolder;
import com.ixvirio.mall.classes.common.holder.ItemHolder;

import java.util.List;

/**
 * 自动加载更多基类
 */
public abstract class LoadMoreAdapter extends BaseAdapter {

    protected Context context;
    /**
     * The list is held as passed in, and appendItems adds into this same object, so a list handed
     * to the constructor or to setItems is modified in place.
     */
    protected List items;
    /**
     * 是否自动加载更多
     */
    private boolean loadMoreEnabled = false;
    private ItemHolder footerHolder;
    private int loadState;
    private LoadMoreListener loadMoreListener;

    public LoadMoreAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItems(List items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setItems, this accepts null, which makes getCount return 0 and so removes the footer
     * row too.
     */
    public void replaceItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // One extra row is counted for the footer. A null list gives 0 rows and no footer, while
        // an empty list gives 1 row, the footer alone.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The footer position, which equals items.size(), returns null, and so does any position
        // when the list is null.
        return items != null && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        // Type 0 is the footer. ListView recycles views by type, so the tag cast below gets a
        // holder of the matching kind.
        int itemType = getItemViewType(position);
        if (convertView == null) {
            if (itemType == 0) {
                holder = createFooterHolder();
            } else {
                holder = createItemHolder(position);
            }
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        if (itemType == 0) {
            footerHolder = (ItemHolder) holder;
            if (loadMoreEnabled) {
                showLoadingState(holder);
            } else {
                // With load-more off, the footer is updated with state 3 and no listener is
                // called.
                holder.update(Integer.valueOf(3));
            }
        } else {
            // The third argument is true only for the last data row, e.g. position 4 of 5 items.
            holder.bind(items.get(position), position, position >= items.size() - 1);
        }
        return convertView;
    }

    protected abstract BaseViewHolder createItemHolder(int position);

    private void showLoadingState(BaseViewHolder holder) {
        // Only a bind that finds the state other than 2 updates the footer and calls onLoadMore.
        // Later footer binds see 2 and skip both steps.
        if (2 != loadState) {
            loadState = 2;
            holder.update(Integer.valueOf(loadState));
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter reports 1 type by default, so this gives 2: the footer (0) and an item (1).
        // Values returned by getItemType must stay below this count.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, because getCount adds one row.
        if (position == getCount() - 1) {
            return 0;
        }
        return getItemType(position);
    }

    /**
     * Override this for several item layouts. The default of 1 keeps items apart from the footer
     * type 0.
     */
    protected int getItemType(int position) {
        return 1;
    }

    /**
     * 加载更多在此设置
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    protected ItemHolder createFooterHolder() {
        ItemHolder holder = new ItemHolder(context);
        return holder;
    }

    /**
     * Null is ignored. With no list yet, the given list is adopted; otherwise its elements are
     * added to the current list object.
     */
    public void appendItems(List items) {
        if (items != null) {
            if (this.items == null) {
                this.items = items;
            } else {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 加载更多监听器
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}

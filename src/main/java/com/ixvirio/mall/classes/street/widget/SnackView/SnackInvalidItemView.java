/*
 * Shows the cart's invalid items as a ListView of SnackCartView rows, with a clear button.
 * setItems stores the list and notifies the adapter, which builds or reuses a row per item and
 * makes this view that row's action listener. Row check and long-click events are forwarded
 * unchanged to the InvalidItemListener when one is set. The clear button gets its own click
 * listener, constructed with this view.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.CartItem;

import java.util.List;

/**
 * Invalid item view.
 */
public class SnackInvalidItemView extends LinearLayout implements SnackCartView.CartItemActionListener {


    private ListView listView;
    private Button clearButton;
    /**
     * Raw list whose elements must be CartItem, because the adapter casts each one; null shows an
     * empty list.
     */
    private List items;
    InvalidItemListener listener;

    public void setListener(InvalidItemListener listener) {
        this.listener = listener;
    }

    private InvalidItemAdapter adapter;

    public SnackInvalidItemView(Context context) {
        this(context, null);
    }

    /**
     * The layout must be inflated before initViews looks up the list and the button.
     */
    public SnackInvalidItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.snack_invalid_view, this);

        initViews();
        bindListeners();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.mListView);
        clearButton = (Button) findViewById(R.id.snack_cart_clear);

        adapter = new InvalidItemAdapter();
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        clearButton.setOnClickListener(new SnackInvalidItemClearListener(this));
    }

    public void setItems(List items) {
        this.items = items;
        refreshList();
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Forwards only when a listener is set; otherwise the event is dropped.
     */
    @Override
    public void onItemChecked(CartItem item, View v) {
        if (listener != null) {
            listener.onItemChecked(item, v);
        }
    }

    @Override
    public void onItemLongClicked(CartItem item, View v) {
        if (listener != null) {
            listener.onItemLongClicked(item, v);
        }
    }


    /**
     * Reads items from the enclosing view on every call, so it reflects whatever list setItems
     * last stored.
     */
    private class InvalidItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable when the list changes.
            return position;
        }

        /**
         * Reuses convertView when one is given, and points the row's action listener at this view
         * before binding its item.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                v = new SnackCartView(getContext());
            }
            ((SnackCartView) v).setActionListener(SnackInvalidItemView.this);
            ((SnackCartView) v).setItem((CartItem) items.get(position));
            return v;
        }

    }

    /**
     * The last two methods receive the row events forwarded from this view.
     */
    public interface InvalidItemListener {

        void onClearCLickListener(View v);

        void onItemChecked(CartItem item, View v);

        void onItemLongClicked(CartItem item, View v);
    }

}

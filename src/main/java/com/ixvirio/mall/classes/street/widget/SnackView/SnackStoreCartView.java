/*
 * Shows one store section of the cart: a header with seller name and a store-level check icon,
 * then a ListView of SnackCartView rows for the store's valid items. setValidItem binds the seller
 * and the item list. Each row gets this view as its CartItemListener, so row events pass through
 * here to the StoreCartListener. Store and row selection stay in step through the CartValidItem:
 * setSelected writes the store flag into it, and each row check change re-reads isAllSelected to
 * refresh the store icon.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.CartItem;
import com.ixvirio.mall.classes.street.model.CartValidItem;
import com.ixvirio.mall.classes.street.model.SellerAuthor;

import java.util.List;

/**
 * The view of the store
 */

public class SnackStoreCartView extends LinearLayout implements SnackCartView.CartItemListener {

    private View storeContainer;
    private ImageView checkedIcon;
    private TextView storeTitle;
    private ListView itemList;

    SellerAuthor sellerAuthor;
    private CartValidItem validItem;
    /**
     * Raw list of CartItem taken from the valid item; null shows no rows.
     */
    private List items;
    CartItemAdapter adapter;
    StoreCartListener listener;
    /**
     * Whether the store icon shows as selected; recomputed on every row check change.
     */
    boolean allSelected;

    public SnackStoreCartView(Context context) {
        this(context, null);
    }

    /**
     * Views must be found before bindListeners attaches the adapter and click listeners to them.
     */
    public SnackStoreCartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.snack_store_cart_view, this);

        findViews();
        bindListeners();
    }

    private void findViews() {
        storeContainer = findViewById(R.id.snack_store_container);
        checkedIcon = (ImageView) findViewById(R.id.street_cart_store_checked_icon);
        storeTitle = (TextView) findViewById(R.id.snack_store_title);
        itemList = (ListView) findViewById(R.id.snack_cart_container);
    }

    /**
     * The adapter is created here, so it exists before setValidItem notifies it.
     */
    private void bindListeners() {
        adapter = new CartItemAdapter();
        itemList.setAdapter(adapter);

        checkedIcon.setOnClickListener(new SnackStoreCartSelectListener(this));
        storeContainer.setOnClickListener(new SnackStoreCartItemListener(this));
    }

    public void setValidItem(CartValidItem validItem) {
        this.validItem = validItem;
        bindValidItem();
    }

    /**
     * A null validItem leaves the section as it was.
     */
    private void bindValidItem() {
        if (validItem != null) {
            sellerAuthor = validItem.getSellerAuthor();
            bindSellerAuthor(validItem.getSellerAuthor());
            this.items = validItem.getValidItem();
            adapter.notifyDataSetChanged();
        }
    }

    public void bindSellerAuthor(SellerAuthor sellerAuthor) {
        this.sellerAuthor = sellerAuthor;
        if (this.sellerAuthor != null) {
            storeTitle.setText(this.sellerAuthor.getName());
        }
    }

    /**
     * Overrides View.setSelected without calling super, so the layout's own selected state does
     * not change. It needs setValidItem first, because validItem is used without a null check. The
     * listener then receives the check icon as its view.
     */
    @Override
    public void setSelected(boolean selected) {
        this.allSelected = selected;
        checkedIcon.setSelected(allSelected);
        this.validItem.setIsSelected(allSelected);
        if (listener != null) {
            listener.onStoreChecked(validItem, this.checkedIcon, allSelected);
        }
    }

    @Override
    public void onItemClicked(CartItem item, View v) {
        if (listener != null) {
            listener.onCartItemLongClicked(validItem, item);
        }
    }

    @Override
    public void onItemLongClicked(CartItem item, View v) {
        if (listener != null) {
            listener.onCartItemClicked(item, v);
        }
    }

    @Override
    public void onItemTapped(CartItem item) {

    }

    /**
     * Passes the count change on unchanged, only when a listener is set.
     */
    @Override
    public void onCountChanged(CartItem item, View v, int count, boolean plus) {
        if (listener != null) {
            listener.onCartCountChanged(item, v, count, plus);
        }
    }

    /**
     * Example: when the CartValidItem reports every item selected, the store icon turns selected;
     * a null validItem or any unselected item clears it. The listener is called after the icon is
     * updated.
     */
    @Override
    public void onItemCheckChanged(CartItem item, View v, boolean isChecked) {
        if (validItem != null && validItem.isAllSelected()) {
            allSelected = true;
        } else {
            allSelected = false;
        }
        checkedIcon.setSelected(allSelected);
        if (listener != null) {
            listener.onCartItemChecked(item, v, isChecked);
        }
    }

    public void setListener(StoreCartListener listener) {
        this.listener = listener;
    }

    class CartItemAdapter extends BaseAdapter {

        private CartItemAdapter() {}

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        /**
         * Uses the CartItem's own id rather than its position.
         */
        @Override
        public long getItemId(int position) {
            return ((CartItem) items.get(position)).getId();
        }

        /**
         * The listener is set before the item because setItem can fire onItemCheckChanged through
         * setChecked; setting it afterwards would send that first change to an earlier listener or
         * to none.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                v = new SnackCartView(getContext());
            }
            ((SnackCartView) v).setItemListener(SnackStoreCartView.this);
            ((SnackCartView) v).setItem((CartItem) items.get(position));
            return v;
        }
    }


    /**
     * The section's outward callbacks, fed by the store click and check listeners and by the row
     * events this view receives.
     */
    public interface StoreCartListener {

        void onSellerClicked(SellerAuthor sellerAuthor, View v);

        void onStoreChecked(CartValidItem validItem, View v, boolean isChecked);

        void onCartItemChecked(CartItem item, View v, boolean isChecked);

        void onCartCountChanged(CartItem validItem, View v, int count, boolean plus);

        void onCartItemLongClicked(CartValidItem item, CartItem validItem);

        void onCartItemClicked(CartItem validItem, View v);

    }

}

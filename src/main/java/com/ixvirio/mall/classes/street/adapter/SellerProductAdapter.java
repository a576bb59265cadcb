/*
 * List adapter that frames an array of SellerProducts between a fixed head view and a foot view,
 * using string markers as their list entries. Product rows are StreetBuyProductView instances that
 * report seller and product clicks back to this adapter. In edit mode those clicks and row taps
 * only hide the keyboard. Otherwise they open the seller's product list or the product's detail
 * screen. selectedPosition picks the row whose memo field takes focus when rows are bound.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.StreetProductDetailActivity;
import com.ixvirio.mall.classes.street.StreetProductListActivity;
import com.ixvirio.mall.classes.street.model.SellerProduct;
import com.ixvirio.mall.classes.street.model.SellerProducts;
import com.ixvirio.mall.classes.street.widget.StreetBuyProductView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SellerProductAdapter extends BaseAdapter implements View.OnClickListener, StreetBuyProductView.OnProductActionListener {
    private Context context;
    private boolean editMode = false;
    private View headView;
    private View footView;
    private List items = null;
    /**
     * -1 means no row. getView gives memo focus only to the row at this position.
     */
    int selectedPosition = -1;

    public SellerProductAdapter(Context context, View headView, View footView, SellerProducts[] products) {
        this.context = context;
        this.headView = headView;
        this.footView = footView;
        // The two markers make the size the product count plus 2. For example, three products give
        // 5 rows, with the products at positions 1 to 3.
        this.items = new ArrayList();
        this.items.add("HeadView");
        // A null or empty array leaves only the head and foot rows.
        if (products != null && products.length > 0) {
            Collections.addAll(this.items, products);
        }
        this.items.add("FootView");
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end give null.
        return position < this.items.size() ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Object item = getItem(position);
        // Head and foot rows ignore convertView and always return the same fixed views.
        if (item instanceof String) {
            if ("HeadView".equals(item)) {
                this.headView.setTag(this.headView);
                view = this.headView;
            } else if ("FootView".equals(item)) {
                this.footView.setTag(this.footView);
                view = this.footView;
            }
        } else {
            SellerProducts product = (SellerProducts) item;
            StreetBuyProductView buyView;
            // A recycled view is reused only when its tag is a StreetBuyProductView, so head or
            // foot views passed back are never rebound as products. The action listener is set
            // only on new views.
            if (convertView == null || !(convertView.getTag() instanceof StreetBuyProductView)) {
                buyView = new StreetBuyProductView(this.context);
                buyView.setTag(buyView);
                buyView.setProducts(product, position);
                buyView.setActionListener(this);
                view = buyView;
            } else {
                buyView = (StreetBuyProductView) convertView;
                buyView.setProducts(product, position);
                view = convertView;
            }
            // The click listener is set again on every bind, whether the view is new or reused.
            buyView.setOnClickListener(this);
            EditText memo = buyView.getMemoInput();
            if (memo != null) {
                // Each bind attaches a new InputTouchListener holding this row's position and
                // clears focus. Only the row equal to selectedPosition requests it back, so
                // selectedPosition 2 refocuses just row 2's memo.
                memo.setOnTouchListener(new InputTouchListener(this, position));
                memo.clearFocus();
                if (!(this.selectedPosition == -1 || this.selectedPosition != position)) {
                    memo.requestFocus();
                }
            }
        }
        return view;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onSellerClick(long storeId, String storeName) {
        // In edit mode a seller tap only hides the keyboard.
        if (this.editMode) {
            hideKeyboard();
            return;
        }
        // Opens StreetProductListActivity with product_type 4, the store id and title, and
        // stat_caller set to seller, then applies the push_left transition. The context must be an
        // Activity for that cast.
        Intent intent = new Intent();
        intent.putExtra("product_type", 4);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_title", storeName);
        intent.putExtra("stat_caller", "seller");
        intent.setClass(this.context, StreetProductListActivity.class);
        this.context.startActivity(intent);
        ((Activity) this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onProductClick(SellerProduct sellerProduct) {
        if (this.editMode) {
            hideKeyboard();
            return;
        }
        // rush_id comes from the product's SKU info, so getSkuInfo must not be null here.
        Intent intent = new Intent();
        intent.putExtra("product_id", sellerProduct.getProductId());
        intent.putExtra("rush_id", sellerProduct.getSkuInfo().getRushId());
        intent.setClass(this.context, StreetProductDetailActivity.class);
        this.context.startActivity(intent);
        ((Activity) this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onClick(View view) {
        // Outside edit mode, row taps do nothing.
        if (this.editMode) {
            hideKeyboard();
        }
    }

    /**
     * Does not rebind the rows; call refresh to redraw them.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    private void hideKeyboard() {
        // Hides the keyboard from the focused view's window, and does nothing if there is no
        // focused view or window token. The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        InputMethodManager imm = (InputMethodManager) this.context.getSystemService("input_method");
        Activity activity = (Activity) this.context;
        if (activity != null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        }
    }
}

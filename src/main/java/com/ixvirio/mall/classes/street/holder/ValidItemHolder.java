/*
 * Binds one seller's group of valid cart items to a SnackStoreCartView, which is inflated once in
 * createView and given a new group on each bind.
 */
package com.ixvirio.mall.classes.street.holder;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.holder.BaseViewHolder;
import com.ixvirio.mall.classes.street.model.CartValidItem;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackStoreCartView;

public class ValidItemHolder extends BaseViewHolder {
    private SnackStoreCartView cartView;

    @Override
    public void bind(Object data) {
        bindItem((CartValidItem) data);
    }

    public ValidItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        cartView = (SnackStoreCartView) View.inflate(context, R.layout.snack_cart_list__holder, null);
        // The Context must implement SnackStoreCartView.StoreCartListener; otherwise this cast
        // throws ClassCastException.
        cartView.setListener((SnackStoreCartView.StoreCartListener) context);
        return cartView;
    }

    /**
     * Unlike InvalidItemHolder, there is no validity or empty check here, so the whole group goes
     * straight to the view.
     */
    public void bindItem(CartValidItem item) {
        cartView.setValidItem(item);
    }
}

package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.street.widget.StreetCartButton;

/**
 * The title bar's cart button opens the cart; its more icon is hidden on the list.
 */
class ProductListCartClickListener implements StreetCartButton.OnCartClickListener {

    final StreetProductListActivity activity;

    ProductListCartClickListener(StreetProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCartClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, StreetCartActivity.class);
        NavigationUtil.startLeft(activity, intent);
    }

    @Override
    public void onMoreClick(View v) {
    }
}

/*
 * Click handler that opens StreetOrderActivity through NavigationUtil.startLeft, with the int
 * extra order_index_key set to 1; the listeners for indices 2 to 4 differ only in that value.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.street.StreetOrderActivity;

class OrderIndex1ClickListener implements View.OnClickListener {
    final StreetProfileOrderCategoryView owner;

    OrderIndex1ClickListener(StreetProfileOrderCategoryView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.context, StreetOrderActivity.class);
        intent.putExtra("order_index_key", 1);
        NavigationUtil.startLeft(owner.context, intent);
    }
}

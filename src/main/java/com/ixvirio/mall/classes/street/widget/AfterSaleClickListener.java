/*
 * Click handler that opens the after-sale order screen: each click builds an explicit intent for
 * StreetOrderAfterSaleActivity from the owner view's context and hands it to
 * NavigationUtil.startLeft.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.street.StreetOrderAfterSaleActivity;

class AfterSaleClickListener implements View.OnClickListener {
    final StreetProfileOrderCategoryView owner;

    AfterSaleClickListener(StreetProfileOrderCategoryView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.context, StreetOrderAfterSaleActivity.class);
        NavigationUtil.startLeft(owner.context, intent);
    }
}

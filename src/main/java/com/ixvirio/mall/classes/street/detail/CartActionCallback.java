package com.ixvirio.mall.classes.street.detail;

import android.view.View;

import com.ixvirio.mall.classes.home.presenter.RefreshPresenter;
import com.ixvirio.mall.classes.street.model.CartItem;
import com.ixvirio.mall.classes.street.model.CartValidItem;

/**
 * Cart screen callbacks. Because this extends RefreshPresenter, every implementer must also supply
 * that interface's methods.
 */
public interface CartActionCallback extends RefreshPresenter {

    public void onCartUpdated();

    public void onItemAction(CartItem item, int op, View v);

    public void onValidItemChanged(CartValidItem validItem, CartItem deletedItem);

    public void onCheckout();

}

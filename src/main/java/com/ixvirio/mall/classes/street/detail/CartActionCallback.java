/*
 * Declares cart operations on top of RefreshPresenter: loading the cart, resume handling,
 * refreshing the count, changing an item's quantity from a view, removing a CartItem given its
 * CartValidItem, and clearing invalid items.
 */
package com.ixvirio.mall.classes.street.detail;

import android.view.View;

import com.ixvirio.mall.classes.home.presenter.RefreshPresenter;
import com.ixvirio.mall.classes.street.model.CartItem;
import com.ixvirio.mall.classes.street.model.CartValidItem;

public interface CartActionCallback extends RefreshPresenter {

    public void loadCart();

    public void onResume();

    public void updateCartCount();

    public void changeCount(CartItem item, int count, View v);

    public void removeItem(CartValidItem validItem, CartItem deletedItem);

    public void clearInvalidItems();

}

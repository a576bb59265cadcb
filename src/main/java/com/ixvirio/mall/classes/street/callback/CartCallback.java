/*
 * Declares what a cart screen provides on top of HomeView: a full refresh, a hook when one item
 * changes, cart count updates and recalculating the totals.
 */
package com.ixvirio.mall.classes.street.callback;

import com.ixvirio.mall.classes.home.view.HomeView;
import com.ixvirio.mall.classes.street.model.CartItem;
import com.ixvirio.mall.classes.street.model.CartValidItem;

public interface CartCallback extends HomeView {
    void refresh();
    void onItemChanged(CartValidItem validItem, CartItem item);
    void onCartCountChanged(int count);
    void refreshTotals();
}

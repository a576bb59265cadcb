/*
 * Carries out the cart screen's actions by sending ApiRequests. Each request's callback holds this
 * presenter and writes its result back through cartView. The presenter also holds state the
 * callbacks read: lastCount from the last list load, and the item, view and quantity of the
 * pending quantity change.
 */
package com.ixvirio.mall.classes.street.detail.cart;

import android.view.View;
import android.widget.TextView;

import com.ixvirio.mall.classes.street.callback.CartCallback;
import com.ixvirio.mall.classes.street.detail.CartActionCallback;
import com.ixvirio.mall.classes.street.model.CartItem;
import com.ixvirio.mall.classes.street.model.CartResult;
import com.ixvirio.mall.classes.street.model.CartValidItem;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONObject;

public class CartPresenter implements CartActionCallback {

    CartCallback                        cartView = null;


    /**
     * Stays -1 until a cart list has loaded.
     */
    int lastCount=-1;
    TextView countView;
    CartItem cartItem;
    int quantity;

    public CartPresenter(CartCallback c) {
        cartView = c;
    }


    /** 清空回调 */
    @Override
    public void clearInvalidItems() {
        new ApiRequest(new CartClearCallback(this, cartView.getContext())).clearCart();
    }


    final CartResult parseCart(JSONObject data) {
        CartResult cartResult = null;
        if(data != null)
            cartResult = new CartResult(data);
        return cartResult;
    }

    private void requestCartList() {
        new ApiRequest(new CartLoadCallback(this, cartView.getContext())).getCartList();
    }

    /**
     * 修改商品数量回调
     * @param item 购物车条目
     * @param remainNum 当前数量
     * @param operatingView 正在操作视图
     */
    @Override
    public void changeCount(CartItem item, int remainNum, View operatingView) {
        // CartQuantityCallback reads these three fields on success. A second change sent before
        // the first reply overwrites them.
        this.cartItem = item;
        // The operating view must be a TextView for this cast.
        this.countView = ((TextView)operatingView);
        this.quantity = remainNum;
        new ApiRequest(new CartQuantityCallback(this, cartView.getContext())).updateCartCount(item.getSku().getId(), item.getSku().getRushId(), quantity);
    }

    /**
     * 删除商品回调
     */
    @Override
    public void removeItem(CartValidItem item, CartItem removeItem) {
        // Items without a SKU are ignored, since the request needs the SKU id and rush id.
        if (removeItem != null && removeItem.getSku() != null)
            new ApiRequest(new CartRemoveCallback(this, cartView.getContext(), item, removeItem)).deleteCartItem(removeItem.getSku().getId(), removeItem.getSku().getRushId());
    }

    @Override
    public void updateCartCount() {
        loadCartCount();
    }


    @Override
    public void onResume() {

        // The stored count is read with -2 as the default. The cart reloads only when a stored
        // count exists, a list has loaded with a positive count, and the two differ. For example,
        // stored 3 and lastCount 5 writes 5 and reloads.
        int count = UserPrefs.getInt2("street_cart_count", -2);
        if (-2 != count && lastCount > 0 && count != lastCount) {
            UserPrefs.putInt("street_cart_count", lastCount);
            cartView.reloadData();
            loadCart();
            LogUtil.debug("update cart");
        }
    }


    @Override
    public void onStart() {

    }


    @Override
    public void loadCart() {
        requestCartList();
    }

    @Override
    public void reload() {
        refresh();
    }

    /** The cart comes in one piece, so there is no next page. */
    @Override
    public void loadMore() {
    }

    @Override
    public void onRelease() {
    }


    /** 刷新购物车回调 */
    @Override
    public void refresh() {
        // The view is reset before the new list request goes out.
        cartView.reloadData();
        loadCart();
    }


    @Override
    public void onStop() {

    }

    public void loadCartCount() {
        new ApiRequest(new CartCountCallback(this, cartView.getContext())).getCartCount();
    }



}

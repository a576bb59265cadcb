/*
 * Handles the response to a cart item delete. It keeps the group and item passed in by
 * CartPresenter.removeItem, and on success tells the cart view which item went. Errors go only to
 * the base handler.
 */
package com.ixvirio.mall.classes.street.detail.cart;

import android.content.Context;

import com.ixvirio.mall.classes.street.model.CartItem;
import com.ixvirio.mall.classes.street.model.CartValidItem;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class CartRemoveCallback extends NetworkErrorHandler {
    final CartPresenter cartPresenter;
    final CartValidItem validItem;
    final CartItem cartItem;

    CartRemoveCallback(CartPresenter presenter, Context context, CartValidItem validItem, CartItem cartItem) {
        super(context);
        this.cartPresenter = presenter;
        this.validItem = validItem;
        this.cartItem = cartItem;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);


        // Nothing changes unless the server removed the item.
        if (!response.optBoolean("success"))
            return;
        // With a group given, the view is told only if that group holds valid items. With no
        // group, it is told with null. A group whose valid list is null gets no update.
        if (validItem != null && validItem.getValidItem() != null) {
            cartPresenter.cartView.onItemChanged(validItem, cartItem);
        } else if (validItem == null) {
            cartPresenter.cartView.onItemChanged(null, cartItem);
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        super.handleErrorCode(errorCode);
    }

    @Override
    public void handleError(ErrorInfo error) {
        super.handleError(error);
    }

}

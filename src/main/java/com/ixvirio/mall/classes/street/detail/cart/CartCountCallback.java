/*
 * Handles the response to the cart-count request that CartPresenter.loadCartCount sends. After the
 * base handler logs the response, the integer under "data" is passed to the cart view. Errors go
 * only to the base handler.
 */
package com.ixvirio.mall.classes.street.detail.cart;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class CartCountCallback extends NetworkErrorHandler {
    final CartPresenter cartPresenter;

    CartCountCallback(CartPresenter presenter, Context context) {
        super(context);
        this.cartPresenter = presenter;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        if (response != null) {
            // optInt gives 0 when "data" is absent or not a number, so the view is then told the
            // count is 0.
            cartPresenter.cartView.onCartCountChanged(response.optInt("data"));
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

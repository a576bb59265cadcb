/*
 * Handles the cart list response sent by CartPresenter.requestCartList. It parses "data" into a
 * CartResult, updates the count, hands the grouped list to the cart view, and records the count in
 * the presenter for onResume to compare later.
 */
package com.ixvirio.mall.classes.street.detail.cart;

import android.content.Context;

import com.ixvirio.mall.classes.street.model.CartResult;
import com.ixvirio.mall.classes.street.model.CartValidItem;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.LogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CartLoadCallback extends NetworkErrorHandler {
    final CartPresenter cartPresenter;

    CartLoadCallback(CartPresenter presenter, Context context) {
        super(context);
        this.cartPresenter = presenter;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);

        LogUtil.debug("data = " + response);

        // parseCart returns null when "data" is absent; then neither the count nor the list is
        // touched.
        CartResult result = cartPresenter.parseCart(response.optJSONObject("data"));
        if (result == null)
            return;
        cartPresenter.cartView.onCartCountChanged(result.getCartCount());
        List<CartValidItem> validItems = result.getValidList();
        // All invalid products are wrapped in one extra group flagged as not valid and appended
        // last, after the valid groups.
        CartValidItem validItem = new CartValidItem();
        List inValids = result.getInvalidProducts();
        if (inValids!=null&&inValids.size()>0) {
            validItem.setInValidItem(inValids);
            validItem.setType_isValid(false);
            validItems.add(validItem);
        }
        // An empty list reaches the view as null.
        if(validItems.size() == 0)
            validItems = null;
        cartPresenter.cartView.showList(validItems);
        // lastCount is what CartPresenter.onResume compares against the stored count.
        cartPresenter.lastCount = result.getCartCount();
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

package com.ixvirio.mall.classes.street.detail.cart;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class CartClearCallback extends NetworkErrorHandler {
    final CartPresenter cartPresenter;

    CartClearCallback(CartPresenter presenter, Context context) {
        super(context);
        this.cartPresenter = presenter;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        // The view drops the invalid items once the server has cleared them. Errors are left to
        // the base handler.
        if (response.optBoolean("success"))
            cartPresenter.cartView.refresh();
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

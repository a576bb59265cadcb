/*
 * Sends a cart quantity change. It shows a loading dialog when the request starts. On success it
 * applies the quantity stored on CartPresenter to the item, its count view and the totals. The
 * dialog is dismissed on success, on an error code and on a failed request.
 */
package com.ixvirio.mall.classes.street.detail.cart;

import android.content.Context;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class CartQuantityCallback extends NetworkErrorHandler {
    final CartPresenter cartPresenter;
    HintDialog loadingDialog;

    CartQuantityCallback(CartPresenter presenter, Context context) {
        super(context);
        this.cartPresenter = presenter;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The dialog is created once per callback and reused if onPrepare runs again.
        if (loadingDialog == null) {
            loadingDialog = HintDialog.createLoadingHint(cartPresenter.cartView.getContext());
        }
        loadingDialog.show();
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        // optString turns a boolean true into "true", so this matches both the string and the
        // boolean forms.
        if ("true".equals(response.optString("success"))) {
            cartPresenter.cartItem.setCount(cartPresenter.quantity);
            cartPresenter.countView.setText(String.valueOf(cartPresenter.quantity));
            cartPresenter.cartView.refreshTotals();
        }
        // The dialog is dismissed whether or not the update succeeded.
        loadingDialog.dismiss();
    }

    @Override
    public void handleErrorCode(int errorCode) {
        super.handleErrorCode(errorCode);
        loadingDialog.dismiss();
    }

    @Override
    public void handleError(ErrorInfo error) {
        super.handleError(error);
        loadingDialog.dismiss();
    }
}

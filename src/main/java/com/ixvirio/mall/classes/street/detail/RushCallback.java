package com.ixvirio.mall.classes.street.detail;

import android.content.Context;

import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to the rush check made before a rush product goes to the cart or to checkout. When the
 * rush still has stock for this user the SKU sheet opens; otherwise the product is fetched again
 * so the page shows why.
 */
class RushCallback extends NetworkErrorHandler {
    final ProductDetailPresenter presenter;

    RushCallback(ProductDetailPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        if (presenter.context == null)
            return;
        if (response.optBoolean("success")) {
            presenter.notifyActivity(presenter.buyNow ? ProductDetailPresenter.ACTION_BUY
                    : ProductDetailPresenter.ACTION_ADD_CART, presenter.product.getStatus(), 1);
        } else {
            presenter.requestDetail();
        }
    }
}

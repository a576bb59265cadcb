package com.ixvirio.mall.classes.street.detail;

import android.content.Context;

import com.ixvirio.mall.classes.street.model.ProductInfo;
import com.ixvirio.mall.classes.street.model.SkuProp;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fresh copy of the product (after a refresh or once a countdown ends): parsed like the first
 * load, moved on to its current state and bound again.
 */
class ProductDetailCallback extends NetworkErrorHandler {
    final ProductDetailPresenter presenter;

    ProductDetailCallback(ProductDetailPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        JSONObject data = response.optJSONObject("data");
        // The presenter is released once the screen closes, and then nothing is bound.
        if (!response.optBoolean("success") || data == null || presenter.context == null)
            return;
        ProductInfo product = new ProductInfo(data);
        if (product.getSkuProps() != null && product.getSkus() != null) {
            for (SkuProp prop : product.getSkuProps()) {
                prop.setContainsValuesMap(product.getSkus());
            }
        }
        presenter.updateStatus(product);
    }
}

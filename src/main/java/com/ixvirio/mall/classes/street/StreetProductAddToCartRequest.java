/*
 * Handles an add-to-cart request from the product detail screen. A progress view is shown while
 * the request runs. A successful response shows a hint and sets the cart button's count from the
 * response data.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class StreetProductAddToCartRequest extends NetworkErrorHandler {

    final StreetProductDetailActivity activity;

    StreetProductAddToCartRequest(StreetProductDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        if (!activity.isFinishing()) {
            activity.progressView.show();
        }
    }

    @Override
    public void logResponse(JSONObject jobject) throws JSONException {
        // When the activity is finishing, the response is dropped entirely, including the base
        // class logging, so views of a closing screen are not touched.
        if (!activity.isFinishing()) {
            activity.progressView.hide();
            super.logResponse(jobject);
            if (jobject.optBoolean("success", false)) {
                HintDialog.showHint(getContext(),
                        R.string.street_product_add_cart_success,
                        1500L);
                // The data field holds the new cart count; it reads as 0 if it is absent or not a
                // number.
                int cartCount = jobject.optInt("data");
                activity.cartButton.setCartCount(cartCount);
            }
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        // Errors follow the same rule: nothing, not even base handling, runs once the activity is
        // finishing.
        if (!activity.isFinishing()) {
            activity.progressView.hide();
            super.handleErrorCode(errorCode);
        }
    }

    @Override
    public void handleError(ErrorInfo error) {
        if (!activity.isFinishing()) {
            activity.progressView.hide();
            super.handleError(error);
        }
    }
}

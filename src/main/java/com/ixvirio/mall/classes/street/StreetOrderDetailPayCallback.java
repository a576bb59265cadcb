/*
 * Ties payment progress to the order detail screen. The progress indicator appears when a payment
 * starts and stays up through the check, pay-info, sign and request stages unless one of them
 * fails. The final pay result always hides it and hands the outcome to the activity.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.street.pay.core.PayManager;

import org.json.JSONObject;

class StreetOrderDetailPayCallback implements PayManager.PayResultCallback {

    final StreetOrderDetailActivity activity;

    StreetOrderDetailPayCallback(StreetOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayStart() {
        activity.showProgress(null);
    }

    @Override
    public void onCheckResult(boolean success, JSONObject data) {
        // A failed stage hides the progress here; a successful one leaves it showing for the next
        // stage.
        if (!success) {
            activity.hideProgress();
        }
    }

    @Override
    public void onPayInfoResult(boolean success, JSONObject data) {
        if (!success) {
            activity.hideProgress();
        }
    }

    @Override
    public void onSignResult(boolean success, JSONObject data) {
        if (!success) {
            activity.hideProgress();
        }
    }

    @Override
    public void onRequestResult(boolean success, JSONObject data) {
        if (!success) {
            activity.hideProgress();
        }
    }

    @Override
    public void onPayResult(boolean success, JSONObject data) {
        // Progress is hidden before the outcome, success or not, goes to the activity's static
        // result handler.
        activity.hideProgress();
        StreetOrderDetailActivity.handlePayResult(activity, success);
    }

    @Override
    public void onFinish(boolean success, JSONObject data) {
        activity.hideProgress();
    }
}

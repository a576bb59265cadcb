/*
 * Drives the reminder screen through a payment. Progress is shown when payment starts. It is
 * hidden at the first failed stage, on the pay result and on finish. The pay result passes state 1
 * to the activity on success and state 0 on failure.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.street.pay.core.PayManager;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONObject;

class StreetOrderRemindPayResultCallback implements PayManager.PayResultCallback {

    final StreetOrderRemindActivity activity;

    StreetOrderRemindPayResultCallback(StreetOrderRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayStart() {
        activity.showProgress(null);
    }

    @Override
    public void onCheckResult(boolean success, JSONObject data) {
        // A successful stage keeps the progress shown while the next stage runs.
        if (!success) {
            activity.hideProgress();
        }
    }

    @Override
    public void onPayInfoResult(boolean success, JSONObject data) {
        if (!success) {
            activity.hideProgress();
        } else {
            // Successful pay info is only logged.
            LogUtil.debug("data = " + data);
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
        activity.hideProgress();
        // These 0 and 1 values are the same ones the reminder click listeners compare orderState
        // against.
        if (success) {
            StreetOrderRemindActivity.updateRemindState(activity, 1);
        } else {
            StreetOrderRemindActivity.updateRemindState(activity, 0);
        }
    }

    @Override
    public void onFinish(boolean success, JSONObject data) {
        activity.hideProgress();
    }
}

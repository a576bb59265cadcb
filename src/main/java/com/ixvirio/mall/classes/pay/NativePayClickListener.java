/*
 * Click handler for the native payment button. If AlipayInstallChecker reports the app available,
 * it requests pay info for the product and target and lets NativePayCallback carry the flow on.
 * Otherwise it asks the user to install the app.
 */
package com.ixvirio.mall.classes.pay;

import android.view.View;

import com.ixvirio.mall.classes.pay.securepay.AlipayInstallChecker;
import com.ixvirio.mall.classes.pay.securepay.AlipayPayer;
import com.ixvirio.mall.net.NetRequest;

class NativePayClickListener implements View.OnClickListener {
    final   PayWaysActivity activity;
    final   String productId;
    final   String target;

            NativePayClickListener(
                    PayWaysActivity activity, String productId, String target
            ) {
        this.activity = activity;
        this.productId = productId;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // A new payer and a new checker are made on each click, so no state carries over between
        // attempts, and the callback keeps this payer for its response.
        AlipayPayer payer = new AlipayPayer();
        AlipayInstallChecker checker = new AlipayInstallChecker(activity);

        if (checker.isAvailable()) {
            new NetRequest(new NativePayCallback(
                    this, activity, payer
            )).requestPayInfo(productId, target);
        } else {
            checker.promptInstall();
        }
    }
}

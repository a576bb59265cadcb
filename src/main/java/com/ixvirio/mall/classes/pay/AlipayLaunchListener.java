/*
 * Opens AlipayWebViewActivity for the web payment flow, passing product_id and target as extras,
 * but only when an intent was supplied.
 */
package com.ixvirio.mall.classes.pay;

import android.content.Intent;
import android.view.View;

class AlipayLaunchListener implements View.OnClickListener {
    final   PayWaysActivity activity;
    final   Intent intent;
    final   String productId;
    final   String target;

            AlipayLaunchListener(
                    PayWaysActivity activity, Intent intent,
                    String productId, String target
            ) {
        this.activity = activity;
        this.intent = intent;
        this.productId = productId;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (intent != null) {
            Intent toAlipay = new Intent(activity, AlipayWebViewActivity.class);
            toAlipay.putExtra("product_id", productId);
            toAlipay.putExtra("target", target);
            // Request code 11 is the code PayWaysActivity.onActivityResult checks. A RESULT_OK
            // reply, which is set when the page reaches the success URL, closes the payment-ways
            // screen as well.
            activity.startActivityForResult(toAlipay, 11);
        }
    }
}

/*
 * Top-bar back handler for the payment-ways screen. It finishes the screen and plays the
 * slide-right animation, which takes effect because it is requested right after finish.
 */
package com.ixvirio.mall.classes.pay;

import android.view.View;

import com.ixvirio.mall.R;

class PayWaysBackListener implements View.OnClickListener {
    final   PayWaysActivity activity;

            PayWaysBackListener(PayWaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(
                R.anim.push_right_in, R.anim.push_right_out
        );
    }
}

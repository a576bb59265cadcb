/*
 * Back-button handler for the web payment page. It closes the activity without setting a result
 * and plays the slide-right animation.
 */
package com.ixvirio.mall.classes.pay;

import android.view.View;

import com.ixvirio.mall.R;

class AlipayBackListener implements View.OnClickListener {
    final   AlipayWebViewActivity activity;

            AlipayBackListener(AlipayWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // This must come right after finish for the closing animation to apply.
        activity.overridePendingTransition(
                R.anim.push_right_in, R.anim.push_right_out
        );
    }
}

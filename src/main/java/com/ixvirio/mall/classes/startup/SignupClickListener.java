/*
 * Click listener that calls the introduce activity's openRegister, which opens fast registration
 * for a result.
 */
package com.ixvirio.mall.classes.startup;

import android.view.View;

class SignupClickListener implements View.OnClickListener {

    final IntroduceActivity activity;

    SignupClickListener(IntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openRegister();
    }
}

/*
 * Click listener that calls the introduce activity's openLogin, which opens login for a result.
 */
package com.ixvirio.mall.classes.startup;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final IntroduceActivity activity;

    LoginClickListener(IntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openLogin();
    }
}

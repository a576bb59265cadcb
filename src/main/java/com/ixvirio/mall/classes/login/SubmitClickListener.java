/*
 * Forwards a click on the submit view to the activity's submitCode and keeps no state of its own.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final VerifyLoginActivity activity;

    SubmitClickListener(VerifyLoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.submitCode();
    }
}

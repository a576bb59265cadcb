/*
 * Forwards a click on the next-step button to the fast-registration activity's onRegisterClick and
 * adds no checks of its own.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

class NextStepClickListener implements View.OnClickListener {

    final FastRegisterActivity activity;

    NextStepClickListener(FastRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRegisterClick();
    }

}

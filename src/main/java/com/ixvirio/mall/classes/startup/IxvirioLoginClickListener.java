package com.ixvirio.mall.classes.startup;

import android.view.View;

/**
 * Listener bound to the ixvirio_login view of the startup screen.
 */
class IxvirioLoginClickListener implements View.OnClickListener {

    final IntroduceActivity activity;

    IxvirioLoginClickListener(IntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}

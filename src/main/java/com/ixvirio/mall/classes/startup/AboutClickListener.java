/*
 * Click listener that calls the introduce activity's openAbout, which starts the about screen.
 */
package com.ixvirio.mall.classes.startup;

import android.view.View;

class AboutClickListener implements View.OnClickListener {

    final IntroduceActivity activity;

    AboutClickListener(IntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openAbout();
    }
}

package com.ixvirio.mall.classes.street.widget;

import android.view.View;

/**
 * Takes the taps that fall between the bar's buttons, so they do not reach the page under the bar.
 */
class RootClickListener implements View.OnClickListener {
    final StreetPayBottomView bottomView;

    RootClickListener(StreetPayBottomView view) {
        bottomView = view;
    }

    @Override
    public void onClick(View v) {
    }
}

package com.ixvirio.mall.classes.street.widget;

import android.view.View;

/**
 * Sub-status bar (sold out, offline or "still a chance"): a tap asks for the product again.
 */
class BottomSubClickListener implements View.OnClickListener {
    final StreetPayBottomView bottomView;

    BottomSubClickListener(StreetPayBottomView view) {
        bottomView = view;
    }

    @Override
    public void onClick(View v) {
        if (bottomView.listener != null)
            bottomView.listener.onRefresh(bottomView.product);
    }
}

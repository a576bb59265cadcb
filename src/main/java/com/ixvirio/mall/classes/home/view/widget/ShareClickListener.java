/*
 * Forwards a tap on the share control to the SnackWebBottomView's listener, and does nothing while
 * that listener is null.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final SnackWebBottomView view;

    ShareClickListener(SnackWebBottomView bottomView) {
        view = bottomView;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null)
            view.listener.onShareClick();
    }
}

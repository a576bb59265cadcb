/*
 * Forwards the end of the RushesView countdown to the view's listener as onCountdownEnd, and stays
 * silent if no listener is set.
 */
package com.ixvirio.mall.classes.home.view.widget;

import com.ixvirio.mall.classes.street.widget.StreetCountdownView;

class RushesCountdownListener implements StreetCountdownView.OnFinishListener {
    final RushesView view;

    RushesCountdownListener(RushesView view) {
        this.view = view;
    }

    @Override
    public void onFinish() {
        if (this.view.listener != null) {
            this.view.listener.onCountdownEnd();
        }
    }
}

/*
 * Timer callback that posts a SnackCartCountdownRunnable to the view's handler each time it fires,
 * so the tick's UI work runs on that handler's thread instead of the timer thread.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import java.util.TimerTask;

class SnackCartCountdownTask extends TimerTask {
    final SnackCartView cartView;

    SnackCartCountdownTask(SnackCartView cartView) {
        this.cartView = cartView;
    }

    @Override public void run() {
        cartView.handler.post(new SnackCartCountdownRunnable(this));
    }
}

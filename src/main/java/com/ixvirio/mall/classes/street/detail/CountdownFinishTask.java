/*
 * Runs on the UI thread after the order countdown ends: it hides the binder's expire-time text and
 * stops the binder's CountdownHelper.
 */
package com.ixvirio.mall.classes.street.detail;

import android.view.View;

class CountdownFinishTask implements Runnable {
    final CountdownFinishListener2 countdownListener;

    CountdownFinishTask(CountdownFinishListener2 countdownListener) {
        this.countdownListener = countdownListener;
    }

    @Override
    public void run() {
        // INVISIBLE keeps the text's layout space, so the views around it do not shift when the
        // countdown ends.
        countdownListener.binder.viewHolder.expireTimeText.setVisibility(View.INVISIBLE);
        countdownListener.binder.countdown.stop();
    }
}

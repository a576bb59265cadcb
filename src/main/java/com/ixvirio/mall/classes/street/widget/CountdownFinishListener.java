/*
 * Relays the end of a StreetCountdownView countdown to the owning rushes view's listener as
 * onCountdownEnd, and skips it when no listener is set.
 */
package com.ixvirio.mall.classes.street.widget;

class CountdownFinishListener implements StreetCountdownView.OnFinishListener {
    final StreetRushesView owner;

    CountdownFinishListener(StreetRushesView view) {
        this.owner = view;
    }

    @Override
    public void onFinish() {
        if (owner.rushesListener != null) {
            owner.rushesListener.onCountdownEnd();
        }
    }
}

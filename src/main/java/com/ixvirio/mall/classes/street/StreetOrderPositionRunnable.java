/*
 * Runnable that sets the order activity's tab indicator to the position captured at construction
 * when it runs.
 */
package com.ixvirio.mall.classes.street;

class StreetOrderPositionRunnable implements Runnable {

    final StreetOrderActivity activity;
    final int position;

    StreetOrderPositionRunnable(StreetOrderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.tabIndicator.setCurrentTab(position);
    }
}

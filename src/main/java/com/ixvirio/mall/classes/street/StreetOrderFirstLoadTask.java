package com.ixvirio.mall.classes.street;

/**
 * Loads the tab the order list opens on, once the pager has made its pages.
 */
class StreetOrderFirstLoadTask implements Runnable {

    final StreetOrderActivity activity;

    StreetOrderFirstLoadTask(StreetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onPageChanged(activity.viewPager.getCurrentItem());
    }
}

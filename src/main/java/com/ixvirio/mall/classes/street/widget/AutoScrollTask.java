/*
 * Runnable that moves the owning pager one page past its current item each time it runs.
 */
package com.ixvirio.mall.classes.street.widget;

class AutoScrollTask implements Runnable {
    final StreetImageViewPager owner;

    AutoScrollTask(StreetImageViewPager pager) {
        this.owner = pager;
    }

    @Override
    public void run() {
        owner.scrollToPage(owner.viewPager.getCurrentItem() + 1);
    }
}

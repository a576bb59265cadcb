/*
 * Resets the pager's scroll state to 0 and then repopulates it, in that order.
 */
package com.ixvirio.mall.widget;

class PagerResetTask
implements Runnable {
	final LoopViewPager pager;

	PagerResetTask(LoopViewPager pager) {
		this.pager = pager;
	}

	public void run() {
		this.pager.setScrollState(0);
		this.pager.populate();
	}
}

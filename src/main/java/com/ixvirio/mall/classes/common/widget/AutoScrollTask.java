/*
 * Runnable that moves the given pager one page forward, with smooth scrolling, when run.
 */
package com.ixvirio.mall.classes.common.widget;

class AutoScrollTask implements Runnable {
	
	final SnackImageViewPager pager;
	
	AutoScrollTask(SnackImageViewPager pager){
		this.pager = pager;
	}
	
	@Override
	public void run() {
		pager.setCurrentPage(pager.viewPager.getCurrentItem() + 1);
	}
}

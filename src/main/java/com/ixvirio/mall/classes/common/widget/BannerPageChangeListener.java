/*
 * Keeps the banner pager's dot indicators and auto-scroll timer in step with the selected page.
 * Each selection reduces the raw looping position to a banner index (position 7 with 3 banners
 * gives 1), selects that dot, clears the rest, then reschedules or cancels the next automatic
 * move.
 */
package com.ixvirio.mall.classes.common.widget;

import android.widget.ImageView;

import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.widget.LoopViewPager;

class BannerPageChangeListener implements LoopViewPager.OnPageChangeListener {
	
	final SnackImageViewPager pager;
	
	BannerPageChangeListener(SnackImageViewPager pager){
		this.pager = pager;
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		// map the looping pager position onto a banner index
		position = position >= 0? position % pager.bannerList.size() : pager.bannerList.size() - Math.abs(position) % pager.bannerList.size() -1;
		for (int i = 0; i < pager.bannerList.size(); i++) {
			ImageView imageView = (ImageView) pager.indicatorLayout.getChildAt(i);
			if (null != imageView) {
				if (i == position) {
					imageView.setSelected(true);
				} else {
					imageView.setSelected(false);
				}
			} else {
				LogUtil.error("imageview = null");
			}
		}
		// Every selection restarts the countdown, so a manual swipe also delays the next automatic
		// move by a full interval.
		if(pager.bannerList != null && pager.bannerList.size() > 1)
		{
			pager.startAutoScroll(pager.scrollInterval);
		}
		else
		{
			pager.cancelPendingScroll();
		}
	}
}

/*
 * Keeps the favourites screen in step with its pager. When a page is selected, the tab indicators
 * move to that position and that page's content is refreshed. Scroll offsets and scroll-state
 * changes are ignored.
 */
package com.ixvirio.mall.classes.street;

import android.support.v4.view.ViewPager;

class FavouritePageChangeListener implements ViewPager.OnPageChangeListener
{
	final StreetFavouriteActivity activity;
	
	FavouritePageChangeListener(StreetFavouriteActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position)
	{
		StreetFavouriteActivity.updateIndicators(activity, position);
		StreetFavouriteActivity.refreshPage(activity, position);
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}
	
	@Override
	public void onPageScrollStateChanged(int state)
	{
	}
}

/*
 * Smoothly scrolls the favourites pager to page 1 when its second tab is tapped. It does nothing
 * if that page is already showing.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class FavouriteSecondTabClickListener implements View.OnClickListener
{
	final StreetFavouriteActivity activity;
	
	FavouriteSecondTabClickListener(StreetFavouriteActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		if (activity.pager.getCurrentItem() != 1)
			activity.pager.setCurrentItem(1, true);
	}
}

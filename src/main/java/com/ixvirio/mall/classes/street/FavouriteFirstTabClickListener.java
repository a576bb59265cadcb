/*
 * Smoothly scrolls the favourites pager to page 0 when its first tab is tapped. It does nothing if
 * that page is already showing.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class FavouriteFirstTabClickListener implements View.OnClickListener
{
	final StreetFavouriteActivity activity;
	
	FavouriteFirstTabClickListener(StreetFavouriteActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		if (activity.pager.getCurrentItem() != 0)
			activity.pager.setCurrentItem(0, true);
	}
}

package com.ixvirio.mall.classes.common.widget;

import android.view.View;

class BannerClickListener implements View.OnClickListener 
{
	
	final SnackImageViewPager.BannerItemView bannerItem;
	
	BannerClickListener(SnackImageViewPager.BannerItemView bannerItem)
	{
		this.bannerItem = bannerItem;
	}

	@Override
	public void onClick(View v) {
		// A tap does nothing until both a banner and a listener are set. The listener is the one
		// given when the page was created.
		if (bannerItem.banner != null && bannerItem.clickListener != null) {
			bannerItem.clickListener.onBannerClick(bannerItem.banner);
		}
	}
	
}

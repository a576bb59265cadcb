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
		// A tap does nothing until both a banner and a listener are set. The listener is the
		// pager's, given to the page when it was made or set later.
		if (bannerItem.banner != null && bannerItem.clickListener != null) {
			bannerItem.clickListener.onBannerClick(bannerItem.banner);
		}
	}
	
}

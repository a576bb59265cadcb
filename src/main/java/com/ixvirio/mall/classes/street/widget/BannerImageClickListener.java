package com.ixvirio.mall.classes.street.widget;

import android.view.View;

/**
 * A tap on a banner image reports its banner to the pager's select listener.
 */
class BannerImageClickListener implements View.OnClickListener {
	final StreetImageViewPager.BannerItemView bannerItem;

	BannerImageClickListener(StreetImageViewPager.BannerItemView bannerItem) {
		this.bannerItem = bannerItem;
	}

	@Override
	public void onClick(View v) {
		if (bannerItem.banner != null && bannerItem.selectListener != null) {
			bannerItem.selectListener.onBannerSelected(bannerItem.banner);
		}
	}
}

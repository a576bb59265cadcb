/*
 * Shows a banner item's progress spinner when its image load starts and hides it when the load
 * completes, is cancelled or fails, so every ending clears it. Each listener serves one
 * BannerItemView and reads that view's progressView field, which has to be set before a load
 * begins.
 */
package com.ixvirio.mall.classes.street.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Keeps a banner's spinner up while its image loads; every ending hides it.
 */
class BannerImageLoadListener extends SimpleImageLoadingListener {
	final StreetImageViewPager.BannerItemView bannerItem;

	BannerImageLoadListener(StreetImageViewPager.BannerItemView bannerItem) {
		this.bannerItem = bannerItem;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// Each callback runs the base listener's version first and then only changes the spinner.
		super.onLoadingStarted(imageUri, view);
		bannerItem.progressView.show();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		bannerItem.progressView.hide();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		super.onLoadingCancelled(imageUri, view);
		bannerItem.progressView.hide();
	}

	/**
	 * A failed load hides the spinner too; without this the spinner would stay on over the missing
	 * image.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		bannerItem.progressView.hide();
	}
}

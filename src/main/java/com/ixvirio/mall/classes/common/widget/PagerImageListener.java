/*
 * Ties the image loader's callbacks for one banner image to that banner item's progress view. The
 * spinner is shown when loading starts and hidden on completion, cancellation or failure, so all
 * three ending outcomes clear it. Each override calls the superclass method before touching the
 * view.
 */
package com.ixvirio.mall.classes.common.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PagerImageListener extends SimpleImageLoadingListener {

    final SnackImageViewPager.BannerItemView owner;

    PagerImageListener(SnackImageViewPager.BannerItemView bannerItem) {
        owner = bannerItem;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        // progressView is used without a null check, so the owner must have it set before any load
        // starts.
        owner.progressView.show();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        owner.progressView.hide();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
        owner.progressView.hide();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        owner.progressView.hide();
    }

}

/*
 * Image loading listener that ImageSelectPagerAdapter passes when it displays each page's image.
 * All four callbacks are empty, so a load starting, failing, completing or being cancelled shows
 * no progress indicator and changes nothing on the page.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 图片加载监听
 */
class EmptyImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ImageSelectPagerAdapter owner;

    EmptyImageLoadListener(ImageSelectPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}

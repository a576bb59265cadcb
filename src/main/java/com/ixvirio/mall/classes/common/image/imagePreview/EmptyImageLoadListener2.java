/*
 * No-op loading listener that ImagePagerAdapter passes when a page shows a local file or an
 * existing disk-cache copy. That path therefore gets no progress view and no error hint.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

class EmptyImageLoadListener2
        implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ImagePagerAdapter owner;

    EmptyImageLoadListener2(ImagePagerAdapter owner) {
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

/*
 * Image-loading callback for the share window; on completion it only calls the base
 * implementation, so it behaves like the library's simple listener while holding a reference to
 * the share activity.
 */
package com.ixvirio.mall.classes.common;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Listener to load image for the share window
 *
 */
class ShareImageLoadingListener extends SimpleImageLoadingListener {
    final ShareActivity activity;

    ShareImageLoadingListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
    }
}

package com.ixvirio.mall.classes.common;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.d.d;

/**
 * Listener to load image for the share window
 *
 */
class ShareImageLoadingListener extends d {
    final ShareActivity activity;

    ShareImageLoadingListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        super.a(imageUri, view, loadedImage);
    }
}

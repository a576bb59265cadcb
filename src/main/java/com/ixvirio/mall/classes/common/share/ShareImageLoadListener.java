/*
 * Image-loading listener bound to the share activity. On load completion it only calls the
 * SimpleImageLoadingListener default, doing nothing else with the bitmap.
 */
package com.ixvirio.mall.classes.common.share;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ShareImageLoadListener extends SimpleImageLoadingListener {

    final ShareActivity activity;

    ShareImageLoadListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Only the base class behaviour runs here.
        super.onLoadingComplete(imageUri, view, loadedImage);
    }
}

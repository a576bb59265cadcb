package com.ixvirio.mall.classes.common.image.imagePreview;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Listener with no behaviour, used for local or already existing images, which need no progress
 * UI.
 */
class EmptyImageLoadListener2
        implements com.nostra13.universalimageloader.core.d.a {
    final ImagePagerAdapter owner;

    EmptyImageLoadListener2(ImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a(String imageUri, View view) {

    }

    @Override
    public void a(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {

    }

    @Override
    public void b(String imageUri, View view) {

    }
}

/*
 * Keeps a button from being tapped while the image loader fetches an image for it. Clicks are
 * turned off when loading starts and turned back on when the load fails, completes or is
 * cancelled. loadImage pairs it with DownloadProgressListener, which writes the progress into the
 * same button.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;

import com.nostra13.universalimageloader.core.assist.FailReason;

class ButtonStateListener
        implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ImagePreviewAdapter2 owner;
    final Button button;

    ButtonStateListener(ImagePreviewAdapter2 owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        button.setClickable(false);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        button.setClickable(true);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        button.setClickable(true);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        button.setClickable(true);
    }
}

/*
 * Image-loader listener that ties a page's progress view to one load. The view shows when loading
 * starts and hides on each way a load can end: failure, completion or cancel.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixvirio.mall.widget.ProgressView;

class PreviewImageLoadingListener implements ImageLoadingListener {

    final ImageDetailController parent;
    final ProgressView progressView;

    PreviewImageLoadingListener(ImageDetailController parent, ProgressView progressView) {
        this.parent = parent;
        this.progressView = progressView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressView.show();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A failure also just hides the progress view; no error is shown here.
        progressView.hide();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressView.hide();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        progressView.hide();
    }
}

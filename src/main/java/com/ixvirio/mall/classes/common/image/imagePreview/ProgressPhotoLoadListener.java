/*
 * Image loading listener that ties one ImagePreviewAdapter page's ProgressView to its image load.
 * The indicator appears when loading starts and is hidden on failure, completion or cancellation
 * alike.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.ixvirio.mall.widget.ProgressView;

/**
 * 图片加载监听
 */
class ProgressPhotoLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ImagePreviewAdapter owner;
    final ProgressView progressView;

    ProgressPhotoLoadListener(ImagePreviewAdapter owner, ProgressView progressView) {
        this.owner = owner;
        this.progressView = progressView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressView.show();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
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

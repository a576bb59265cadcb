/*
 * Ties Universal Image Loader's loading callbacks to a HomeSpicialView's progress indicator, which
 * is shown when a load starts and hidden when it completes, fails or is cancelled.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

class HomeSpicialImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final HomeSpicialView view;

    HomeSpicialImageLoadListener(HomeSpicialView view) {
        this.view = view;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Each callback's view parameter shadows the field, so this.view is needed to reach the
        // HomeSpicialView and not the image view.
        this.view.progressView.showProgress();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.view.progressView.hideProgress();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.view.progressView.hideProgress();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        this.view.progressView.hideProgress();

    }
}

package com.ixvirio.mall.classes.chat.messagelist.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Reacts to a completed or failed load: it hides the spinner and shows the image that loadImage hid.
 * The other callbacks do nothing.
 */
class ImageMessageLoadListener implements ImageLoadingListener {

	final ImageMessageView owner;

	ImageMessageLoadListener(ImageMessageView owner) {
		this.owner = owner;
	}


    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        owner.progressView.hide();
        owner.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        owner.progressView.hide();
        owner.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}

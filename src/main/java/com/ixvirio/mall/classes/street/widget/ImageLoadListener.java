/*
 * Ties an image load in ImagePageFragment to that fragment's progress indicator. The indicator
 * starts when loading begins and stops on completion, cancellation or failure, so it stops
 * whichever way the load ends. Each callback first runs the base listener's handling.
 */
package com.ixvirio.mall.classes.street.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
* ImageLoadListener
*/
class ImageLoadListener extends SimpleImageLoadingListener {
	final ImagePageFragment fragment;

	ImageLoadListener(ImagePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
		fragment.progressView.start();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		fragment.progressView.stop();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		super.onLoadingCancelled(imageUri, view);
		fragment.progressView.stop();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		fragment.progressView.stop();
	}
}

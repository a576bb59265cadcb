package com.nostra13.universalimageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Stands in for Universal Image Loader's ImageLoadingListener; called on the main thread. A
 * callback the app does not write does nothing.
 */
public interface ImageLoadingListener {

	default void onLoadingStarted(String imageUri, View view) {
	}

	default void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

	default void onLoadingCancelled(String imageUri, View view) {
	}
}

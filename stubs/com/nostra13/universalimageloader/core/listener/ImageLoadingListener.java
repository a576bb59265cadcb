package com.nostra13.universalimageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Stands in for Universal Image Loader's ImageLoadingListener; called on the main thread. The app
 * implements it under its plain names and under its obfuscated ones, sometimes both in one class
 * (a = started, a with a FailReason = failed, a with a Bitmap = complete, b = cancelled). The
 * loader calls the plain names; by default they hand on to the obfuscated ones, which do nothing.
 */
public interface ImageLoadingListener {

	default void onLoadingStarted(String imageUri, View view) {
		a(imageUri, view);
	}

	default void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		a(imageUri, view, failReason);
	}

	default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}

	default void onLoadingCancelled(String imageUri, View view) {
		b(imageUri, view);
	}

	default void a(String imageUri, View view) {
	}

	default void a(String imageUri, View view, FailReason failReason) {
	}

	default void a(String imageUri, View view, Bitmap loadedImage) {
	}

	default void b(String imageUri, View view) {
	}
}

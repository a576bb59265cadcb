/*
 * Once ImageLoader has the gif, its cached file and first bitmap are handed to the player's
 * GifView, which is centred and started; failure, cancellation and start events are ignored.
 */
package com.ixvirio.mall.classes.chat;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvirio.mall.utils.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Starts the player's gif from the loaded file, in the middle of the screen.
 */
class GifPlayerLoadListener implements ImageLoadingListener {
	final GifPlayerActivity activity;

	GifPlayerLoadListener(GifPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null image, or a player already closing, leaves the view as it is.
		if (loadedImage == null || activity.isFinishing()) {
			return;
		}
		// The cache path is passed so the player can read the gif's frames from the file that was
		// downloaded.
		activity.gifView.setSource(ImageLoader.getCachePath(imageUri), loadedImage);
		((RelativeLayout.LayoutParams) activity.gifView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
		activity.gifView.start();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}

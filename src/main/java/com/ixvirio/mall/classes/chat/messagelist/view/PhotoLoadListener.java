/*
 * Load callbacks for one PhotoMessageView request, holding the path it was made for. Start shows
 * the progress view, and success hides it and marks the owner loaded. Failure puts up the stub
 * image, clears loaded, and issues a new display call for the same path with the stub as
 * placeholder. Cancellation is treated like failure unless the image view is already loading
 * another path.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ImageLoader;

class PhotoLoadListener implements ImageLoadingListener {
	final PhotoMessageView owner;
	final String photoPath;

	PhotoLoadListener(PhotoMessageView owner, String photoPath) {
		this.owner = owner;
		this.photoPath = photoPath;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

		this.owner.progressView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

		this.owner.progressView.setVisibility(View.GONE);
		this.owner.imageView.setImageResource(R.drawable.album_stub_image);
		this.owner.loaded = false;
		ImageLoader.displayImage(this.owner.imageView, this.photoPath, R.drawable.album_stub_image);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		this.owner.progressView.setVisibility(View.GONE);
		this.owner.loaded = true;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		// The view is already loading another path, so leave it to that load.
		String loadingKey = com.nostra13.universalimageloader.core.ImageLoader.getInstance()
				.getLoadingUriForView(this.owner.imageView);
		// With photoPath "a.jpg", the loader key "a.jpg_120x120" counts as this path and the retry
		// runs, "b.jpg_120x120" returns early, and a null key (nothing loading) also retries.
		if (loadingKey != null && !loadingKey.startsWith(this.photoPath + "_")) {
			return;
		}
		this.owner.progressView.setVisibility(View.GONE);
		this.owner.imageView.setImageResource(R.drawable.album_stub_image);
		this.owner.loaded = false;
		ImageLoader.displayImage(this.owner.imageView, this.photoPath, R.drawable.album_stub_image);
	}
}

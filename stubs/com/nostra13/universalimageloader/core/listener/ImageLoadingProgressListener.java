package com.nostra13.universalimageloader.core.listener;

import android.view.View;

/**
 * Stands in for Universal Image Loader's ImageLoadingProgressListener: told how much of a download
 * has arrived while it runs, on the main thread.
 */
public interface ImageLoadingProgressListener {
	void onProgressUpdate(String imageUri, View view, int current, int total);
}

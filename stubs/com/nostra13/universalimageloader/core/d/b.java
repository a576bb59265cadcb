package com.nostra13.universalimageloader.core.d;

import android.view.View;

/**
 * Stands in for Universal Image Loader's ImageLoadingProgressListener under its obfuscated name:
 * a(uri, view, current, total) while a download runs, on the main thread.
 */
public interface b {
	void a(String imageUri, View view, int current, int total);
}

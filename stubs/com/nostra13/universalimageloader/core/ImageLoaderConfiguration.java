package com.nostra13.universalimageloader.core;

import android.content.Context;

/** Stands in for Universal Image Loader's ImageLoaderConfiguration: only the default one. */
public final class ImageLoaderConfiguration {

	final Context context;

	private ImageLoaderConfiguration(Context context) {
		this.context = context;
	}

	public static ImageLoaderConfiguration createDefault(Context context) {
		return new ImageLoaderConfiguration(context.getApplicationContext());
	}
}

package com.nostra13.universalimageloader.core;

import android.graphics.drawable.Drawable;

/**
 * Stands in for Universal Image Loader's DisplayImageOptions: the image shown while loading and
 * whether the result is kept in the memory and disk caches.
 */
public final class DisplayImageOptions {

	final Drawable imageOnLoading;
	final boolean cacheInMemory;
	final boolean cacheOnDisk;

	private DisplayImageOptions(Builder builder) {
		imageOnLoading = builder.imageOnLoading;
		cacheInMemory = builder.cacheInMemory;
		cacheOnDisk = builder.cacheOnDisk;
	}

	public static class Builder {
		private Drawable imageOnLoading;
		private boolean cacheInMemory;
		private boolean cacheOnDisk;

		public Builder showImageOnLoading(Drawable drawable) {
			imageOnLoading = drawable;
			return this;
		}

		public Builder cacheInMemory(boolean cacheInMemory) {
			this.cacheInMemory = cacheInMemory;
			return this;
		}

		public Builder cacheOnDisk(boolean cacheOnDisk) {
			this.cacheOnDisk = cacheOnDisk;
			return this;
		}

		public DisplayImageOptions build() {
			return new DisplayImageOptions(this);
		}
	}
}

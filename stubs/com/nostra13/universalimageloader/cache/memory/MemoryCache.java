package com.nostra13.universalimageloader.cache.memory;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Stands in for Universal Image Loader's memory cache: decoded bitmaps by image URI, the least
 * recently used dropped once their bytes pass an eighth of the heap.
 */
public class MemoryCache extends LruCache<String, Bitmap> {

	public MemoryCache() {
		super((int) (Runtime.getRuntime().maxMemory() / 8));
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getByteCount();
	}
}

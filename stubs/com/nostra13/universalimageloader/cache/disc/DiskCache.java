package com.nostra13.universalimageloader.cache.disc;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stands in for Universal Image Loader's disk cache: one file per image URI in a folder, named by
 * the URI's hash code as the library's default name generator does.
 */
public class DiskCache {

	private final File directory;

	public DiskCache(File directory) {
		this.directory = directory;
	}

	/** The file that holds (or would hold) the image of this URI. */
	public File get(String imageUri) {
		directory.mkdirs();
		return new File(directory, String.valueOf(imageUri.hashCode()));
	}

	/** Stores the bitmap as PNG under the URI. */
	public boolean save(String imageUri, Bitmap bitmap) throws IOException {
		OutputStream out = new FileOutputStream(get(imageUri));
		try {
			return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}

	public void clear() {
		File[] files = directory.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}

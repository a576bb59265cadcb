package com.nostra13.universalimageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stands in for Universal Image Loader's ImageLoader. Images come from http(s)://, file://,
 * content:// and drawable://(resource id) URIs. A load first looks in the memory cache (a hit is
 * shown at once), then in the disk cache folder under the context's cache dir, then at the
 * source; it runs on one of three worker threads, and the bitmap is set and the listener called
 * on the main looper. A view asked for another URI meanwhile gets onLoadingCancelled instead.
 */
public class ImageLoader {

	private static volatile ImageLoader instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final MemoryCache memoryCache = new MemoryCache();
	private final Map<ImageView, String> viewUris = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Object pauseLock = new Object();
	private boolean paused;
	private Context context;
	private DiskCache diskCache;
	private ExecutorService executor;

	public static ImageLoader getInstance() {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}

	/** Sets the loader up; as in the library, only the first call counts. */
	public synchronized void init(ImageLoaderConfiguration configuration) {
		if (context == null) {
			context = configuration.context;
			diskCache = new DiskCache(new File(context.getCacheDir(), "uil-images"));
		}
	}

	private void checkConfiguration() {
		if (context == null) {
			throw new IllegalStateException("ImageLoader must be init with configuration before using");
		}
	}

	public MemoryCache getMemoryCache() {
		return memoryCache;
	}

	public void clearMemoryCache() {
		memoryCache.evictAll();
	}

	public DiskCache getDiskCache() {
		checkConfiguration();
		return diskCache;
	}

	public void clearDiskCache() {
		getDiskCache().clear();
	}

	/** Drops the loads not yet done; the next one starts the workers again. */
	public synchronized void stop() {
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
	}

	public void pause() {
		synchronized (pauseLock) {
			paused = true;
		}
	}

	public void resume() {
		synchronized (pauseLock) {
			paused = false;
			pauseLock.notifyAll();
		}
	}

	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options,
			ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
		// A null view is loaded here as loadImage would load it, whereas the library throws
		// IllegalArgumentException for it. The options must not be null here, whereas the library
		// falls back to the configured default options.
		start(uri, imageView, options, listener, progressListener);
	}

	/** The key of the view's latest load, as the library gives it: the URI, "_", then its target size. */
	public String getLoadingUriForView(ImageView view) {
		String uri = viewUris.get(view);
		if (uri == null) {
			return null;
		}
		int[] size = targetSize(view);
		return uri + "_" + size[0] + "x" + size[1];
	}

	/** Loads without a view; the listener gets the bitmap. */
	public void loadImage(String uri, DisplayImageOptions options, ImageLoadingListener listener) {
		start(uri, null, options, listener, null);
	}

	private void start(final String uri, final ImageView view, final DisplayImageOptions options,
			ImageLoadingListener listener, final ImageLoadingProgressListener progressListener) {
		checkConfiguration();
		final ImageLoadingListener callback = listener != null ? listener : new SimpleImageLoadingListener();
		if (TextUtils.isEmpty(uri)) {
			if (view != null) {
				viewUris.remove(view);
			}
			callback.onLoadingStarted(uri, view);
			if (view != null) {
				// For an empty URI, this stub shows the loading image, whereas the library shows
				// the options' image for an empty URI or else clears the view.
				view.setImageDrawable(options.imageOnLoading);
			}
			callback.onLoadingComplete(uri, view, null);
			return;
		}
		if (view != null) {
			viewUris.put(view, uri);
		}
		callback.onLoadingStarted(uri, view);
		// This stub keys the memory cache by the URI alone, whereas the library keys it by the URI
		// plus the target size, the same form that getLoadingUriForView returns.
		Bitmap cached = memoryCache.get(uri);
		if (cached != null && !cached.isRecycled()) {
			if (view != null) {
				view.setImageBitmap(cached);
			}
			callback.onLoadingComplete(uri, view, cached);
			return;
		}
		if (view != null && options.imageOnLoading != null) {
			view.setImageDrawable(options.imageOnLoading);
		}
		final int[] size = targetSize(view);
		executor().execute(new Runnable() {
			@Override
			public void run() {
				load(uri, view, size, options, callback, progressListener);
			}
		});
	}

	private synchronized ExecutorService executor() {
		if (executor == null) {
			executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
				@Override
				public Thread newThread(Runnable runnable) {
					Thread thread = new Thread(runnable, "uil-loader");
					thread.setDaemon(true);
					return thread;
				}
			});
		}
		return executor;
	}

	/** The size to decode for: the view's size, else its layout or maximum size, else the screen's. */
	private int[] targetSize(ImageView view) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		if (view == null) {
			return new int[] {metrics.widthPixels, metrics.heightPixels};
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		return new int[] {
				side(view.getWidth(), params != null ? params.width : 0, view.getMaxWidth(), metrics.widthPixels),
				side(view.getHeight(), params != null ? params.height : 0, view.getMaxHeight(), metrics.heightPixels)};
	}

	private static int side(int measured, int param, int max, int screen) {
		if (measured > 0) {
			return measured;
		}
		if (param > 0) {
			return param;
		}
		return max > 0 && max < Integer.MAX_VALUE ? max : screen;
	}

	private void load(final String uri, final ImageView view, int[] size, DisplayImageOptions options,
			final ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
		synchronized (pauseLock) {
			while (paused) {
				try {
					pauseLock.wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}
		Bitmap bitmap = null;
		FailReason.FailType failType = null;
		try {
			bitmap = decode(fetch(uri, view, options, progressListener), size);
			if (bitmap == null) {
				failType = FailReason.FailType.DECODING_ERROR;
			} else if (options.cacheInMemory) {
				memoryCache.put(uri, bitmap);
			}
		} catch (IOException e) {
			failType = FailReason.FailType.IO_ERROR;
		} catch (OutOfMemoryError e) {
			failType = FailReason.FailType.OUT_OF_MEMORY;
		} catch (RuntimeException e) {
			failType = FailReason.FailType.UNKNOWN;
		}
		final Bitmap result = bitmap;
		final FailReason.FailType reason = failType;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (view != null && !uri.equals(viewUris.get(view))) {
					listener.onLoadingCancelled(uri, view);
				} else if (reason != null) {
					listener.onLoadingFailed(uri, view, new FailReason(reason));
				} else {
					if (view != null) {
						view.setImageBitmap(result);
					}
					listener.onLoadingComplete(uri, view, result);
				}
			}
		});
	}

	/** The image's bytes: from the disk cache if there, else from the source (then cached if asked). */
	private byte[] fetch(String uri, View view, DisplayImageOptions options,
			ImageLoadingProgressListener progressListener) throws IOException {
		File cached = diskCache.get(uri);
		if (cached.length() > 0) {
			return read(new FileInputStream(cached), -1, null, uri, view);
		}
		byte[] data;
		if (uri.startsWith("http://") || uri.startsWith("https://")) {
			HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(20000);
			try {
				data = read(connection.getInputStream(), connection.getContentLength(), progressListener, uri, view);
			} finally {
				connection.disconnect();
			}
		} else if (uri.startsWith("file://")) {
			data = read(new FileInputStream(uri.substring(7)), -1, null, uri, view);
		} else if (uri.startsWith("content://")) {
			data = read(context.getContentResolver().openInputStream(Uri.parse(uri)), -1, null, uri, view);
		} else if (uri.startsWith("drawable://")) {
			data = read(context.getResources().openRawResource(Integer.parseInt(uri.substring(11))), -1, null, uri, view);
		} else {
			throw new UnsupportedOperationException("UIL doesn't support scheme(protocol) by default [" + uri + "]");
		}
		if (options.cacheOnDisk) {
			OutputStream out = new FileOutputStream(cached);
			try {
				out.write(data);
			} finally {
				out.close();
			}
		}
		return data;
	}

	/** Reads the stream; with a known total, reports the progress on the main looper. */
	private byte[] read(InputStream in, final int total, final ImageLoadingProgressListener progressListener,
			final String uri, final View view) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[32 * 1024];
		try {
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
				if (progressListener != null && total > 0) {
					final int current = out.size();
					handler.post(new Runnable() {
						@Override
						public void run() {
							progressListener.onProgressUpdate(uri, view, current, total);
						}
					});
				}
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}

	/** Decodes at the largest power-of-two reduction that still covers the target size. */
	private static Bitmap decode(byte[] data, int[] size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= size[0] && options.outHeight / (sample * 2) >= size[1]) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
}

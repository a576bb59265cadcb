/*
 * A downloader configured through three setters, all of which must be called before start, because
 * start uses url, destination and listener without null checks. start opens the connection and
 * copies the body into the destination file, passing itself as StreamUtils' copy listener. It then
 * tells the listener once: complete or failed.
 */
package com.ixvirio.mall.classes.pay.securepay;

import com.ixvirio.mall.utils.StreamUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Downloads a file to a path on the calling thread, reporting progress and the outcome.
 */
class ApkDownloader implements StreamUtils.ByteCopyListener {

	interface DownloadListener {
		void onDownloadComplete();

		void onDownloadFailed();

		// The part done, 0 to 1; not called when the size is unknown.
		void onProgress(float progress);
	}

	private String url;
	private String destination;
	private DownloadListener listener;

	void setUrl(String url) {
		this.url = url;
	}

	void setDestination(String destination) {
		this.destination = destination;
	}

	void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	void start() {
		try {
			HttpURLConnection connection = new SecureHttpClient().open(url);
			try {
				InputStream in = connection.getInputStream();
				try {
					OutputStream out = new FileOutputStream(destination);
					try {
						// getContentLength is -1 when the server sends no length, and
						// onBytesCopied then skips progress reports.
						StreamUtils.copy(in, out, connection.getContentLength(), this);
					} finally {
						out.close();
					}
				} finally {
					in.close();
				}
			} finally {
				connection.disconnect();
			}
			// Reached only after both streams are closed and the connection is released. An
			// exception at any step, a close included, skips this and calls onDownloadFailed
			// instead.
			listener.onDownloadComplete();
		} catch (Exception e) {
			e.printStackTrace();
			listener.onDownloadFailed();
		}
	}

	@Override
	public boolean onBytesCopied(int copied, int total) {
		if (total > 0) {
			// For example, 512 of 2048 bytes reports 0.25.
			listener.onProgress((float) copied / total);
		}
		return true;
	}
}

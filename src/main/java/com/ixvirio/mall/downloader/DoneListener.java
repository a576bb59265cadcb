package com.ixvirio.mall.downloader;

/**
 * Passes a download's events on, and takes its key off the loading list when it ends.
 */
class DoneListener implements DownloadJob.DownloadListener {
	final DownloadManager manager;
	final String key;
	final DownloadJob.DownloadListener listener;

	DoneListener(DownloadManager manager, String key, DownloadJob.DownloadListener listener) {
		this.manager = manager;
		this.key = key;
		this.listener = listener;
	}

	@Override
	public void onStart() {
		listener.onStart();
	}

	@Override
	public void onDownloaded() {
		manager.done(key);
		listener.onDownloaded();
	}

	@Override
	public void onFail() {
		manager.done(key);
		listener.onFail();
	}

	@Override
	public void onProcess(int copied, int total) {
		listener.onProcess(copied, total);
	}
}

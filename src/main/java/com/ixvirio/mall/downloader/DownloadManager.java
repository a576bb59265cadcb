package com.ixvirio.mall.downloader;

import com.ixvirio.mall.Ixvirio;
import com.path.android.jobqueue.Params;

import java.util.HashSet;

/**
 * Downloads message files into MessageFileCache on the job queue, one job per file key at a time.
 */
public class DownloadManager {
	private static DownloadManager instance;
	private final HashSet<String> loading = new HashSet<String>();

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/** A key already downloading is not asked again. */
	public void download(String url, String key, DownloadJob.DownloadListener listener) {
		synchronized (loading) {
			if (!loading.add(key)) {
				return;
			}
		}
		Ixvirio.getInstance().getJobManager().addJob(new DownloadJob(new Params(1), url, key, new DoneListener(this, key, listener)));
	}

	public boolean isLoading(String key) {
		synchronized (loading) {
			return loading.contains(key);
		}
	}

	void done(String key) {
		synchronized (loading) {
			loading.remove(key);
		}
	}
}

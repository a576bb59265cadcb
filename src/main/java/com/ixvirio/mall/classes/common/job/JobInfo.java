package com.ixvirio.mall.classes.common.job;

/**
 * One queued upload: the file's url, the job type, the caller's request number and whether the
 * original is sent.
 */
public class JobInfo {
	private final String url;
	private final int type;
	private final int requestNo;
	private final boolean original;

	public JobInfo(String url, int type, int requestNo, boolean original) {
		this.url = url;
		this.type = type;
		this.requestNo = requestNo;
		this.original = original;
	}

	public String getUrl() {
		return url;
	}

	public int getType() {
		return type;
	}

	public int getRequestNo() {
		return requestNo;
	}

	public boolean isOriginal() {
		return original;
	}
}

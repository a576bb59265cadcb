package com.path.android.jobqueue;

/** Stands in for Path's android-priority-jobqueue Params: how a job is to be run. */
public class Params {

	final int priority;
	long delayMs;

	public Params(int priority) {
		this.priority = priority;
	}

	/** setPersistent(): jobs are kept in memory only here, so there is nothing to persist. */
	public Params b(boolean persistent) {
		return this;
	}

	/** delayInMs(): the job runs no earlier than this long after it is added. */
	public Params a(long delayMs) {
		this.delayMs = delayMs;
		return this;
	}
}

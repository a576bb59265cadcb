package com.path.android.jobqueue;

/** Stands in for Path's android-priority-jobqueue Params: how a job is to be run. */
public class Params {

	final int priority;
	long delayMs;

	public Params(int priority) {
		this.priority = priority;
	}

	/** Jobs are kept in memory only here, so there is nothing to persist. */
	public Params setPersistent(boolean persistent) {
		return this;
	}

	/** The job runs no earlier than this long after it is added. */
	public Params delayInMs(long delayMs) {
		this.delayMs = delayMs;
		return this;
	}
}

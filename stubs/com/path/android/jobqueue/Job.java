package com.path.android.jobqueue;

/**
 * Stands in for Path's android-priority-jobqueue Job. onAdded() runs when the job is added, then
 * onRun() on the queue's worker thread. When onRun() throws, the job runs again while its runs are
 * under getRetryLimit() and shouldReRunOnThrowable() agrees; otherwise onCancel() ends it.
 */
public abstract class Job {

	final long delayMs;
	int runCount;

	protected Job(Params params) {
		delayMs = params.delayMs;
	}

	public abstract void onAdded();

	public abstract void onRun() throws Throwable;

	protected abstract void onCancel();

	protected abstract boolean shouldReRunOnThrowable(Throwable throwable);

	protected int getRetryLimit() {
		return 20;
	}

	/** One run; true when the job should run again. */
	final boolean safeRun() {
		runCount++;
		try {
			onRun();
			return false;
		} catch (Throwable t) {
			boolean reRun = false;
			if (runCount < getRetryLimit()) {
				try {
					reRun = shouldReRunOnThrowable(t);
				} catch (Throwable ignored) {
				}
			}
			if (!reRun) {
				try {
					onCancel();
				} catch (Throwable ignored) {
				}
			}
			return reRun;
		}
	}
}

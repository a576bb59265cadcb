package com.path.android.jobqueue;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for Path's android-priority-jobqueue JobManager: jobs run one at a time on a single
 * worker thread, in the order they become due (the priority is not used), and are kept in memory.
 */
public class JobManager {

	private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "job-queue");
			thread.setDaemon(true);
			return thread;
		}
	});
	private volatile boolean running = true;

	public JobManager(Context context) {
	}

	/** Calls onAdded() at once and queues the job for its first run. */
	public void addJob(final Job job) {
		job.onAdded();
		worker.schedule(new Runnable() {
			@Override
			public void run() {
				if (running && job.safeRun()) {
					worker.execute(this);
				}
			}
		}, job.delayMs, TimeUnit.MILLISECONDS);
	}

	/** Jobs that come due after this are not run. */
	public void stop() {
		running = false;
	}

	/** Runs the jobs that come due again after a stop(). */
	public void start() {
		running = true;
	}
}

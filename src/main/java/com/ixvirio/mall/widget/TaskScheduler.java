/*
 * Calls onTick on registered listeners once per second on the thread of the handler created with
 * the scheduler. startTimer schedules a TickTimerTask that starts at once; each timer tick posts a
 * TickDispatchTask to that handler, so listener code never runs on the timer thread. Listeners and
 * the context are held only through weak references. The shared lock guards the task list between
 * addTask and dispatch.
 */
package com.ixvirio.mall.widget;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TaskScheduler {
	List<TaskRef> tasks;
	Lock lock;
	Handler handler;
	WeakReference contextRef = null;

	private long intervalMillis = 0L;
	private Timer timer = null;

	public TaskScheduler(Context context) {

		this.contextRef = new WeakReference(context);

		this.lock = new ReentrantLock();
		this.handler = new Handler();
		this.tasks = new ArrayList();

		// Timer period in milliseconds, fixed at one second for all listeners.
		this.intervalMillis = 1000L;
	}

	public void addTask(TickListener listener) {
		this.lock.lock();
		try {
			boolean found = false;

			// Cleared references are skipped here rather than removed; TickDispatchTask prunes
			// them during dispatch.
			Iterator iterator = this.tasks.iterator();
			
			while (iterator.hasNext()) {

				TickListener existing = ((TaskRef) iterator
						.next()).getTask();
				// Duplicates are detected by equals among listeners still reachable, so adding the
				// same listener twice leaves one entry.
				if ((existing == null)
						|| (!existing.equals(listener)))
					continue;

				found = true;
			}

			if (!found)
				this.tasks.add(new TaskRef(listener));

		} finally {
			this.lock.unlock();
		}
	}

	public void startTimer() {
		// A call while a timer already exists does nothing, so one scheduler runs at most one
		// timer.
		if (this.timer == null) {
			this.timer = new Timer();
			this.timer.schedule(new TickTimerTask(this), 0L, intervalMillis);
		}

	}

	public void stopTimer() {
		if (this.timer != null) {
			this.timer.cancel();
			// Dropping the reference lets a later startTimer create a fresh Timer, since a
			// cancelled Timer cannot schedule again.
			this.timer = null;
		}
	}

	/**
	 * Holds a listener weakly, together with the interval it reported at registration.
	 */
	class TaskRef {
		private long interval = 0L;
		private WeakReference taskRef;

		public TaskRef(TickListener listener) {

			setInterval(listener.getInterval());
			setTask(listener);
		}

		public TickListener getTask() {
			return (TaskScheduler.TickListener) this.taskRef.get();
		}

		public void setInterval(long interval) {
			this.interval = interval;
		}

		public void setTask(TickListener listener) {
			this.taskRef = new WeakReference(listener);
		}
	}

	public static abstract interface TickListener {

		public abstract void onTick();

		public abstract long getInterval();
	}
}

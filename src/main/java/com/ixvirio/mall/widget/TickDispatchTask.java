/*
 * Runs on the scheduler's handler and holds the scheduler's lock throughout. If the context has
 * been collected it stops the timer. Otherwise it calls onTick on each live listener and removes
 * entries whose listener is gone.
 */
package com.ixvirio.mall.widget;

import android.content.Context;

import java.util.Iterator;

class TickDispatchTask
implements Runnable {
	final TickTimerTask timerTask;

	TickDispatchTask(TickTimerTask timerTask) {
		this.timerTask = timerTask;
	}

	public void run() {
		this.timerTask.scheduler.lock.lock();

		// This branch unlocks explicitly because the try/finally covers only the dispatch branch.
		if (((Context) this.timerTask.scheduler.contextRef.get()) == null) {
			this.timerTask.scheduler.stopTimer();
			this.timerTask.scheduler.lock.unlock();
		}
		else {
			try {
				Iterator iterator = this.timerTask.scheduler.tasks.listIterator();

				// The lock is reentrant, so an onTick that calls addTask on this same thread does
				// not block.
				while (iterator.hasNext()) {
					TaskScheduler.TickListener listener = ((TaskScheduler.TaskRef) iterator
							.next()).getTask();
					if (listener != null)
						listener.onTick();
					else
						iterator.remove();
				}
			} finally {
				this.timerTask.scheduler.lock.unlock();
			}
		}
	}
}

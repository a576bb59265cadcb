/*
 * Timer callback that does no work on the timer thread; it only posts a TickDispatchTask to the
 * scheduler's handler.
 */
package com.ixvirio.mall.widget;

import java.util.TimerTask;

class TickTimerTask
extends TimerTask {
	final TaskScheduler scheduler;

	TickTimerTask(TaskScheduler scheduler) {
		this.scheduler = scheduler;
	}

	public void run() {
		this.scheduler.handler.post(new TickDispatchTask(this));
	}
}

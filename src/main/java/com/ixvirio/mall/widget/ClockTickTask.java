/*
 * Shows the current time on the clock using its format pattern and locale, then reposts the
 * clock's ticker for the next whole uptime second, unless tickerStopped is set.
 */
package com.ixvirio.mall.widget;

import android.os.SystemClock;

import com.ixvirio.mall.utils.ToastUtil;

import java.text.SimpleDateFormat;

class ClockTickTask
implements Runnable {
	final DigitalClock clock;

	ClockTickTask(DigitalClock clock) {
		this.clock = clock;
	}

	public void run() {
		if (this.clock.tickerStopped) {
			return;
		}
		this.clock.calendar.setTimeInMillis(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(this.clock.format, ToastUtil.getLocale());
		this.clock.setText(dateFormat.format(this.clock.calendar.getTime()));
		this.clock.invalidate();

		// Uptime 12345 gives 13000, and an exact 13000 gives 14000, so the delay is never zero.
		long now = SystemClock.uptimeMillis();
		// next tick at the start of the next full second
		long next = now + (1000L - now % 1000L);
		this.clock.handler.postAtTime(this.clock.ticker, next);
	}
}

package com.ixvirio.mall.widget;

import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Text clock that shows the time to the second, in the phone's 12 or 24 hour format, ticking while
 * it is attached to a window.
 */
public class DigitalClock extends TextView {

	final Calendar calendar = Calendar.getInstance();
	final String format;
	Runnable ticker;
	Handler handler;
	boolean tickerStopped = false;

	public DigitalClock(Context context) {
		this(context, null);
	}

	public DigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		format = DateFormat.is24HourFormat(context) ? "k:mm:ss" : "h:mm:ss aa";
	}

	@Override
	protected void onAttachedToWindow() {
		tickerStopped = false;
		super.onAttachedToWindow();
		handler = new Handler();
		ticker = new ClockTickTask(this);
		ticker.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		tickerStopped = true;
	}
}

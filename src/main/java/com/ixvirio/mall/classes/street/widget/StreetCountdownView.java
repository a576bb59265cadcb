/*
 * Countdown line that shows the remaining time as hours, minutes and seconds and counts down on
 * each onTick from a TaskScheduler. startCountdown fixes the end time and computes the remaining
 * amount from TimeUtil's current time. Each tick decrements it by one and redraws. The first tick
 * at zero marks the countdown finished, stops the timer field and notifies the OnFinishListener
 * once. Hiding or detaching the view also stops the timer field.
 */
package com.ixvirio.mall.classes.street.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.TimeUtil;
import com.ixvirio.mall.widget.TaskScheduler;

import java.util.Timer;

public class StreetCountdownView extends LinearLayout implements TaskScheduler.TickListener {

	private LinearLayout rootLayout = null;
	private Context context = null;
	private TextView titleText = null;
	private TextView hourText = null;
	
	private long endTime = 0;
	/**
	 * Remaining amount, treated by updateDisplay as whole seconds.
	 */
	private long remaining = 0;
	private Timer timer = null;
	private Handler handler = new Handler();
	private OnFinishListener listener = null;
	private boolean finished = false;
	private final long tickInterval = 1000;

	public StreetCountdownView(Context context) {
		super(context);
		initView(context);
	}
	
	public StreetCountdownView(Context context, AttributeSet attrs){
		super(context, attrs);
		initView(context);
	}
	
	@TargetApi(11)
	public StreetCountdownView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		this.context = context;
		rootLayout = (LinearLayout) LinearLayout.inflate(context, R.layout.street_countdown_layout, this);
		titleText = (TextView) findViewById(R.id.textview_title);
		hourText = (TextView) findViewById(R.id.textview_hour);
		
		titleText.setTextColor(getResources().getColor(R.color.street_countdown_color_grey));
	}
	
	public void setTitle(String title){
		titleText.setText(title);
	}
	
	public void setHourColor(int color){
		hourText.setTextColor(color);
	}
	
	public void startCountdown(long time){
		endTime = time;
		finished = false;
		
		remaining = endTime - TimeUtil.getCurrentTime();
		// An end time already passed leaves the text as it was; the next tick then takes the
		// finish branch.
		if(remaining > 0){
			updateDisplay(remaining);
		}
	}
	
	private String formatTwoDigits(int index){
		// Pads one-digit values: 7 becomes "07", while 12 stays "12".
		return index < 10 ? "0" + index : "" + index;
	}
	
	private void updateDisplay(long time){
		// Example: 3725 seconds gives hours 01, minutes 02 and seconds 05, shown as "01：02：05"
		// with full-width colons.
		int seconds = (int)time;
		int second = seconds % 60;
		int minute = seconds / 60 % 60;
		String hour = formatTwoDigits(seconds / 3600 % 3600);
		String min = formatTwoDigits(minute);
		String sec = formatTwoDigits(second);
		hourText.setText(hour);
		hourText.setText(hour + "：" + min + "：" + sec);
	}

	@Override
	public void onTick() {
		if(remaining > 0){
			updateDisplay(--remaining);
		}else if(!finished){
			finished = true;
			updateDisplay(0);
			stopTimer();
			if(listener != null){
				listener.onFinish();
			}
		}
	}

	@Override
	public long getInterval() {
		return tickInterval;
	}
	
	private void stopTimer(){
		if(timer != null){
			timer.cancel();
			timer = null;
		}
	}
	
	public void setOnFinishListener(OnFinishListener listener){
		this.listener = listener;
	}
	
	@Override
	public void setVisibility(int visibility){
		// Any state that is not visible, INVISIBLE or GONE, stops the timer field before the
		// change is applied.
		if(visibility != View.VISIBLE){
			stopTimer();
		}
		super.setVisibility(visibility);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopTimer();
	}
	
	public interface OnFinishListener{
		void onFinish();
	}
}

/*
 * Draws a rotating three-quarter arc while running, redrawing itself every animation frame. start
 * records the start time and triggers drawing. stop clears the flag, so the next onDraw draws
 * nothing and schedules no further frames. show and hide pair these with visibility, and the other
 * public methods forward to them.
 */
package com.ixvirio.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.ixvirio.mall.R;

/**
 * Loading spinner: an arc in ProgressColor that turns, one round a second, while started. show and
 * hide also change the visibility.
 */
public class ProgressView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private boolean running = false;
	/**
	 * Reset only when start switches from stopped to running, so repeated start calls do not make
	 * the arc jump.
	 */
	private long startTime;

	public ProgressView(Context context) {
		this(context, null);
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressViewAttrs);
		paint.setColor(a.getColor(R.styleable.ProgressView_ProgressColor, 0xff999999));
		a.recycle();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void start() {
		if (!running) {
			running = true;
			startTime = SystemClock.uptimeMillis();
			invalidate();
		}
	}

	public void startLoading() {
		start();
	}

	public void stop() {
		running = false;
		invalidate();
	}

	public void show() {
		setVisibility(VISIBLE);
		start();
	}

	public void hide() {
		stop();
		setVisibility(GONE);
	}

	public void showProgress() {
		show();
	}

	public void hideProgress() {
		hide();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// wrap_content gives a 32dp spinner.
		int size = (int) (32 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!running) {
			return;
		}
		// The stroke is a tenth of the shorter side, and the oval is inset by it: a 100x100 view
		// gives stroke 10 and oval 10..90.
		float stroke = Math.min(getWidth(), getHeight()) / 10F;
		paint.setStrokeWidth(stroke);
		oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		// Elapsed milliseconds modulo 1000, times 0.36, gives degrees: 250 ms gives 90°.
		float angle = (SystemClock.uptimeMillis() - startTime) % 1000L * 0.36F;
		canvas.drawArc(oval, angle, 270F, false, paint);
		// Schedules the next frame. Because onDraw returns early once running is false, stop ends
		// this loop.
		postInvalidateOnAnimation();
	}
}

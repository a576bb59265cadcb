package com.ixvirio.mall.classes.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * Grid sized to all of its items, for use inside a scrolling parent. The grid does not handle
 * drags.
 */
public class NoTouchGridView extends GridView {

	public NoTouchGridView(Context context) {
		this(context, null);
	}

	public NoTouchGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NoTouchGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Swallows move events so the grid itself never scrolls.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Down and up still pass through, so item clicks keep working. Move events are reported
		// unhandled.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int newHeightMeasureSpec = heightMeasureSpec;
		// turn an UNSPECIFIED height into a very large AT_MOST height so all
		// items are measured
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			// The size stays below the MeasureSpec mode bits, and AT_MOST lets the grid measure
			// every row.
			newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}

		super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
	}
}

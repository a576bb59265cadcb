package com.ixvirio.mall.widget.photoView;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

/**
 * Calls whose form depends on the platform version.
 */
public class Compat {

	private static final int FRAME_TIME_MS = 1000 / 60;

	/**
	 * Index of the pointer an ACTION_POINTER_DOWN/UP action is about.
	 */
	public static int getPointerIndex(int action) {
		return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	}

	/**
	 * Runs the step on the next animation frame, or one frame time later before API 16.
	 */
	public static void postOnAnimation(View view, Runnable runnable) {
		if (Build.VERSION.SDK_INT >= 16) {
			view.postOnAnimation(runnable);
		} else {
			view.postDelayed(runnable, FRAME_TIME_MS);
		}
	}
}

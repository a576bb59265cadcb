/*
 * Contract shared by the touch detectors: take MotionEvents, report an active pinch, and deliver
 * gestures to one listener.
 */
package com.ixvirio.mall.widget.photoView.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
	boolean isScaling();
	boolean onTouchEvent(MotionEvent ev);
	void setListener(OnGestureListener listener);
}

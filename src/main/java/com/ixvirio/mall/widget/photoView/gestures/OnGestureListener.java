/*
 * Callbacks the detectors fire: pixel deltas for drags, a start point and velocity for flings, and
 * a factor with a focus point for pinches.
 */
package com.ixvirio.mall.widget.photoView.gestures;

public interface OnGestureListener {
    void onDrag(float dx, float dy);
    void onFling(float startX, float startY, float velocityX, float velocityY);
    void onScale(float scaleFactor, float focusX, float focusY);
}

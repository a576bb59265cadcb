/*
 * Turns a touch stream from one pointer into drag and fling callbacks on an OnGestureListener.
 * onTouchEvent records the down point and reports each move as a delta once the finger has
 * travelled at least the touch slop. On release it asks a VelocityTracker whether the gesture was
 * fast enough to fling. lastX, lastY, isDragging and the tracker carry state from one event to the
 * next, so each gesture has to start with ACTION_DOWN. Subclasses override getPointerX and
 * getPointerY to choose which pointer is read.
 */
package com.ixvirio.mall.widget.photoView.gestures;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class BaseGestureDetector implements GestureDetector {

	/**
	 * Used without a null check when a drag or fling fires, so setListener must run before touch
	 * events arrive.
	 */
	protected OnGestureListener listener;
		
	@Override
	public void setListener(OnGestureListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Deltas are measured from here, and the value only moves once dragging has begun. Example
	 * with a slop of 8: down at (100,100), then a move to (103,104) is 5 away and reports nothing.
	 * A move to (106,108) is 10 away and calls onDrag(6, 8).
	 */
	float lastX;
	float lastY;
	
	/**
	 * Both are density-scaled pixel values read once from ViewConfiguration.
	 */
	final float touchSlop;
    final float minFlingVelocity;
    
	public BaseGestureDetector(final Context context){
		final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
	}
	
	private boolean isDragging;
	private VelocityTracker velocityTracker;
	
	/**
	 * The default reads the event's first pointer.
	 */
	float getPointerX(MotionEvent ev){
		return ev.getX();
	}
	
	float getPointerY(MotionEvent ev){
		return ev.getY();
	}

	@Override
	public boolean isScaling(){
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		
		case MotionEvent.ACTION_DOWN:{
			// Each gesture gets a new tracker, which is recycled on up or cancel.
			velocityTracker = VelocityTracker.obtain();
			if( null != velocityTracker ) {
				velocityTracker.addMovement(event);
			} else {
				Log.i("CupcakeGestureDetector", "Velocity tracker is null");
			}
			
			lastX = getPointerX(event);
			lastY = getPointerY(event);
			isDragging = false;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			final float x = getPointerX(event);
            final float y = getPointerY(event);
            final float dx = x - lastX;
            final float dy = y - lastY;
            
            if (!isDragging) {
                // Once the slop is crossed the flag stays true until the next ACTION_DOWN.
                isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
            }
            
            if (isDragging) {
                listener.onDrag(dx, dy);
                
                // Resetting to the reported point makes the next delta count only the distance
                // moved since this one.
                lastX = x;
                lastY = y;
                
                if (velocityTracker != null) {
                    // Besides down and up, only moves past the slop are fed to the tracker.
                    velocityTracker.addMovement(event);
                }
            }
            
            break;
		}
		case MotionEvent.ACTION_CANCEL:{
            // A cancel drops the tracker without any fling.
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;
		}
		case MotionEvent.ACTION_UP:{
			if (isDragging) {
                if (null != velocityTracker) {
                    // The release point becomes the fling's start position.
                    lastX = getPointerX(event);
                    lastY = getPointerY(event);
                    
                    // Compute velocity in pixels per second
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    
                    final float vX = velocityTracker.getXVelocity();
                    final float vY = velocityTracker.getYVelocity();
                    
                    // If the velocity reaches minVelocity, perform a fling
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        // The velocities are negated, so a finger moving right at 500 px/s gives
                        // velocityX -500.
                        listener.onFling(lastX, lastY, -vX, -vY);
                    }
                }
            }
            
            // Recycle Velocity Tracker
            if (null != velocityTracker) {
                // The tracker is recycled on every release, whether a fling fired or not.
                velocityTracker.recycle();
                velocityTracker = null;
            }
            break;
		}
		}
		// Every event is reported as consumed.
		return true;
	}

}

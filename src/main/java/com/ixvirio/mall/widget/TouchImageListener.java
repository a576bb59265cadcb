/*
 * Touch handler for TouchImageView. It feeds each event to the view's gesture detector if one
 * exists, and drags the image matrix while mode is 1. It tells taps from drags by the distance
 * from the down point. The shared start point stays where the finger went down, while last follows
 * each move. After every event the matrix is applied and the view is redrawn, and the listener
 * always consumes the event.
 */
package com.ixvirio.mall.widget;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchImageListener
implements View.OnTouchListener {
	final TouchImageView image;

	TouchImageListener(TouchImageView image) {
		this.image = image;
	}

	public boolean onTouch(View view, MotionEvent event) {
		if (this.image.gestureDetector != null) {
			this.image.gestureDetector.onTouchEvent(event);
		}

		PointF current = new PointF(event.getX(), event.getY());
		// Distances from the down point, truncated to whole pixels, checked against CLICK both to
		// cancel the press timer and to detect a click.
		int i = (int) Math.abs(current.x - this.image.start.x);
		int j = (int) Math.abs(current.y - this.image.start.y);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			this.image.last.set(current);
			this.image.start.set(this.image.last);
			this.image.mode = 1;
			this.image.startPressTimer(-500);
			break;

		case MotionEvent.ACTION_MOVE:

			if (this.image.mode == 1) {
				// Deltas are measured from the previous move, not from the down point, so each
				// move translates only by its own step.
				float deltaX = current.x - this.image.last.x;
				float deltaY = current.y - this.image.last.y;
				float fixTransX = this.image.getFixedDragTranslation(deltaX, this.image.viewWidth, this.image.origWidth * this.image.saveScale);
				float fixTransY = this.image.getFixedDragTranslation(deltaY, this.image.viewHeight, this.image.origHeight * this.image.saveScale);
				this.image.matrix.postTranslate(fixTransX, fixTransY);
				this.image.fixTranslation();
				this.image.last.set(current.x, current.y);
			}

			// Moves that stay within CLICK pixels on both axes keep the press timer running; a
			// larger move on either axis cancels it.
			if ((i <= TouchImageView.CLICK) && (j <= TouchImageView.CLICK))
				break;

			this.image.cancelPressTimer();
			break;

		// A pointer going up ends the drag.
		case MotionEvent.ACTION_POINTER_UP:

			this.image.mode = 0;
			break;

		case MotionEvent.ACTION_UP:

			this.image.mode = 0;
			// Strict < here against <= during moves: a lift exactly CLICK pixels away does not
			// count as a click, and the timer is cancelled anyway.
			if ((i < TouchImageView.CLICK) && (j < TouchImageView.CLICK)) {
				this.image.performClick();
			}
			this.image.cancelPressTimer();
		}

		this.image.setImageMatrix(this.image.matrix);
		this.image.invalidate();
		return true;
	}
}

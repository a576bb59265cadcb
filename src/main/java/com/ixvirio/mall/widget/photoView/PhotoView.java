package com.ixvirio.mall.widget.photoView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.ixvirio.mall.widget.photoView.gestures.GestureDetector;
import com.ixvirio.mall.widget.photoView.gestures.GestureDetectorFactory;
import com.ixvirio.mall.widget.photoView.gestures.OnGestureListener;
import com.ixvirio.mall.widget.photoView.log.LoggerProvider;
import com.ixvirio.mall.widget.photoView.scroller.ScrollerProxy;

/**
 * Zoomable image: it starts fitted into the view, pinches and double taps zoom it between the
 * minimum and maximum scale, and drags and flings pan it. A tap clicks and a long press long-clicks.
 * Inside a pager, a drag at the image's edge is left to the pager.
 */
public class PhotoView extends ImageView implements OnGestureListener {

	private static final String LOG_TAG = "PhotoView";
	private static final int ZOOM_DURATION = 200;
	private static final int EDGE_NONE = -1;
	private static final int EDGE_LEFT = 0;
	private static final int EDGE_RIGHT = 1;
	private static final int EDGE_BOTH = 2;

	private static final float MIN_SCALE = 1.0F;
	private static final float MID_SCALE = 1.75F;
	private static final float MAX_SCALE = 3.0F;
	// The fitted image, the user's zoom and pan on top of it, and the two combined.
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] matrixValues = new float[9];
	private final GestureDetector dragDetector;
	private final android.view.GestureDetector tapDetector;
	private FlingRunnable currentFling;
	private int scrollEdge = EDGE_BOTH;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setScaleType(ScaleType.MATRIX);
		dragDetector = GestureDetectorFactory.create(context, this);
		tapDetector = new android.view.GestureDetector(context, new android.view.GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return performClick();
			}

			@Override
			public void onLongPress(MotionEvent e) {
				performLongClick();
			}

			/**
			 * Steps the zoom: below the middle scale to the middle, then to the maximum, then back
			 * to the minimum.
			 */
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
				setScale(target, e.getX(), e.getY(), true);
				return true;
			}
		});
		update();
	}

	public float getMinimumScale() {
		return MIN_SCALE;
	}

	/**
	 * The user's zoom on top of the fitted image; 1 is fitted.
	 */
	public float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Zooms to the scale around the centre of the view.
	 */
	public void setScale(float scale, boolean animate) {
		setScale(scale, getWidth() / 2F, getHeight() / 2F, animate);
	}

	private void setScale(float scale, float focalX, float focalY, boolean animate) {
		if (animate) {
			post(new AnimatedZoom(getScale(), scale, focalX, focalY));
		} else {
			suppMatrix.setScale(scale, scale, focalX, focalY);
			checkAndDisplayMatrix();
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		update();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		update();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		update();
	}

	/**
	 * Fits the drawable into the view, centred, and drops any zoom.
	 */
	private void update() {
		// The ImageView constructor sets a drawable before the fields exist.
		if (baseMatrix == null) {
			return;
		}
		Drawable d = getDrawable();
		suppMatrix.reset();
		baseMatrix.reset();
		if (d != null && getWidth() > 0 && d.getIntrinsicWidth() > 0) {
			RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
					getHeight() - getPaddingTop() - getPaddingBottom());
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		checkAndDisplayMatrix();
	}

	private Matrix getDrawMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		return drawMatrix;
	}

	private void checkAndDisplayMatrix() {
		checkMatrixBounds();
		setImageMatrix(getDrawMatrix());
	}

	/**
	 * Keeps the image on screen: a side smaller than the view is centred, a larger one may not leave
	 * a gap at either edge. Notes which horizontal edges the image touches.
	 */
	private void checkMatrixBounds() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		getDrawMatrix().mapRect(displayRect);
		int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		float deltaX = 0;
		float deltaY = 0;
		if (displayRect.height() <= viewHeight) {
			deltaY = (viewHeight - displayRect.height()) / 2 - displayRect.top;
		} else if (displayRect.top > 0) {
			deltaY = -displayRect.top;
		} else if (displayRect.bottom < viewHeight) {
			deltaY = viewHeight - displayRect.bottom;
		}
		if (displayRect.width() <= viewWidth) {
			deltaX = (viewWidth - displayRect.width()) / 2 - displayRect.left;
			scrollEdge = EDGE_BOTH;
		} else if (displayRect.left > 0) {
			deltaX = -displayRect.left;
			scrollEdge = EDGE_LEFT;
		} else if (displayRect.right < viewWidth) {
			deltaX = viewWidth - displayRect.right;
			scrollEdge = EDGE_RIGHT;
		} else {
			scrollEdge = EDGE_NONE;
		}
		suppMatrix.postTranslate(deltaX, deltaY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getDrawable() == null) {
			return super.onTouchEvent(ev);
		}
		ViewParent parent = getParent();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The image takes the gesture; onDrag hands it back at an edge.
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
			if (currentFling != null) {
				currentFling.cancel();
				currentFling = null;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A pinch that ended below the minimum springs back.
			if (getScale() < MIN_SCALE) {
				setScale(MIN_SCALE, true);
			}
			break;
		}
		tapDetector.onTouchEvent(ev);
		dragDetector.onTouchEvent(ev);
		return true;
	}

	@Override
	public void onDrag(float dx, float dy) {
		if (dragDetector.isScaling()) {
			return;
		}
		suppMatrix.postTranslate(dx, dy);
		checkAndDisplayMatrix();
		ViewParent parent = getParent();
		if (parent != null && (scrollEdge == EDGE_BOTH || (scrollEdge == EDGE_LEFT && dx >= 1F)
				|| (scrollEdge == EDGE_RIGHT && dx <= -1F))) {
			parent.requestDisallowInterceptTouchEvent(false);
		}
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		LoggerProvider.getLogger().debug(LOG_TAG, "onFling. vX: " + velocityX + " vY: " + velocityY);
		currentFling = new FlingRunnable(ScrollerProxy.getScroller(getContext()));
		currentFling.fling((int) velocityX, (int) velocityY);
		post(currentFling);
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		if (getScale() < MAX_SCALE || scaleFactor < 1F) {
			suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
			checkAndDisplayMatrix();
		}
	}

	/**
	 * Zooms from one scale to another over ZOOM_DURATION, one step a frame.
	 */
	private class AnimatedZoom implements Runnable {
		private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
		private final long startTime = SystemClock.uptimeMillis();
		private final float zoomStart;
		private final float zoomEnd;
		private final float focalX;
		private final float focalY;

		AnimatedZoom(float zoomStart, float zoomEnd, float focalX, float focalY) {
			this.zoomStart = zoomStart;
			this.zoomEnd = zoomEnd;
			this.focalX = focalX;
			this.focalY = focalY;
		}

		public void run() {
			float t = Math.min(1F, (SystemClock.uptimeMillis() - startTime) / (float) ZOOM_DURATION);
			float scale = zoomStart + interpolator.getInterpolation(t) * (zoomEnd - zoomStart);
			float delta = scale / getScale();
			suppMatrix.postScale(delta, delta, focalX, focalY);
			checkAndDisplayMatrix();
			if (t < 1F) {
				Compat.postOnAnimation(PhotoView.this, this);
			}
		}
	}

	/**
	 * Pans the zoomed image on after a fling, within its edges.
	 */
	private class FlingRunnable implements Runnable {
		private final ScrollerProxy scroller;
		private int currentX;
		private int currentY;

		FlingRunnable(ScrollerProxy scroller) {
			this.scroller = scroller;
		}

		void fling(int velocityX, int velocityY) {
			int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
			// Positions are measured from the image's left and top edges back to the view's.
			int startX = Math.round(-displayRect.left);
			int startY = Math.round(-displayRect.top);
			int maxX = viewWidth < displayRect.width() ? Math.round(displayRect.width() - viewWidth) : startX;
			int minX = viewWidth < displayRect.width() ? 0 : startX;
			int maxY = viewHeight < displayRect.height() ? Math.round(displayRect.height() - viewHeight) : startY;
			int minY = viewHeight < displayRect.height() ? 0 : startY;
			currentX = startX;
			currentY = startY;
			if (minX != maxX || minY != maxY) {
				scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
			}
		}

		void cancel() {
			scroller.forceFinished(true);
		}

		public void run() {
			if (scroller.isFinished() || !scroller.computeScrollOffset()) {
				return;
			}
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();
			suppMatrix.postTranslate(currentX - newX, currentY - newY);
			checkAndDisplayMatrix();
			currentX = newX;
			currentY = newY;
			Compat.postOnAnimation(PhotoView.this, this);
		}
	}
}

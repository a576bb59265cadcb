package com.ixvirio.mall.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView fitted to its size that pinches to zoom (1x to 3x) and drags to pan within the image's
 * edges. A short tap clicks; a press held still for half a second long-clicks.
 */
public class TouchImageView extends ImageView {

	/**
	 * Largest finger travel, in pixels, that still counts as a tap.
	 */
	static final int CLICK = 3;
	private static final float MIN_SCALE = 1F;
	private static final float MAX_SCALE = 3F;

	final Matrix matrix = new Matrix();
	final PointF last = new PointF();
	final PointF start = new PointF();
	final ScaleGestureDetector gestureDetector;
	// 0 at rest, 1 dragging, 2 zooming.
	int mode = 0;
	float saveScale = 1F;
	int viewWidth;
	int viewHeight;
	// Size of the fitted image at scale 1.
	float origWidth;
	float origHeight;
	private final float[] values = new float[9];
	private final Runnable pressTask = new Runnable() {
		public void run() {
			performLongClick();
		}
	};

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector) {
				mode = 2;
				return true;
			}

			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				float origScale = saveScale;
				saveScale = Math.max(MIN_SCALE, Math.min(saveScale * factor, MAX_SCALE));
				factor = saveScale / origScale;
				// While the image is no larger than the view it zooms about the centre.
				if (origWidth * saveScale <= viewWidth || origHeight * saveScale <= viewHeight) {
					matrix.postScale(factor, factor, viewWidth / 2F, viewHeight / 2F);
				} else {
					matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				}
				fixTranslation();
				return true;
			}
		});
		setOnTouchListener(new TouchImageListener(this));
	}

	/**
	 * A new size fits the image again, centred at scale 1.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		Drawable drawable = getDrawable();
		if ((width == viewWidth && height == viewHeight) || drawable == null
				|| drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		viewWidth = width;
		viewHeight = height;
		float scale = Math.min((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
		origWidth = scale * drawable.getIntrinsicWidth();
		origHeight = scale * drawable.getIntrinsicHeight();
		saveScale = 1F;
		matrix.setScale(scale, scale);
		matrix.postTranslate((width - origWidth) / 2, (height - origHeight) / 2);
		setImageMatrix(matrix);
	}

	/**
	 * The press timer counts up from the given negative time; at zero the press becomes a long
	 * click.
	 */
	void startPressTimer(int from) {
		removeCallbacks(pressTask);
		postDelayed(pressTask, -from);
	}

	void cancelPressTimer() {
		removeCallbacks(pressTask);
	}

	/**
	 * Moves the image back so no gap shows at an edge while it is larger than the view, and keeps
	 * it inside the view while it is smaller.
	 */
	void fixTranslation() {
		matrix.getValues(values);
		float fixX = getFixTranslation(values[Matrix.MTRANS_X], viewWidth, origWidth * saveScale);
		float fixY = getFixTranslation(values[Matrix.MTRANS_Y], viewHeight, origHeight * saveScale);
		if (fixX != 0 || fixY != 0) {
			matrix.postTranslate(fixX, fixY);
		}
	}

	private float getFixTranslation(float trans, float viewSize, float contentSize) {
		float min = contentSize <= viewSize ? 0 : viewSize - contentSize;
		float max = contentSize <= viewSize ? viewSize - contentSize : 0;
		if (trans < min) {
			return min - trans;
		}
		if (trans > max) {
			return max - trans;
		}
		return 0;
	}

	/**
	 * A drag moves the image only along a side where it is larger than the view.
	 */
	float getFixedDragTranslation(float delta, float viewSize, float contentSize) {
		return contentSize <= viewSize ? 0 : delta;
	}
}

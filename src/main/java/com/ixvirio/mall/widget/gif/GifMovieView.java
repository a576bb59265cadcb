package com.ixvirio.mall.widget.gif;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;

/**
 * This class is used to play GIF Image. It loads the GIF Image file from resource files and uses the Movie class. On
 * API 11 and above the view is set to {@link View#LAYER_TYPE_SOFTWARE}.
 * 
 * 
 */
public class GifMovieView extends ImageView {

    /** The Movie object used to decode and play the GIF */
    private Movie mMovie;

    /** The recorded start time when the GIF started to play */
    private long mMovieStart;

    /** Current time to control the rendering of the GIF Frames */
    private int mCurrentAnimationTime = 0;

    /** The scale used to fit the GIF Image view inside the screen */
    private float mScale;

    /** The width of the drawn GIF Image inside the View */
    private int mMeasuredMovieWidth;

    /** The height of the drawn GIF Image inside the View */
    private int mMeasuredMovieHeight;

    private int resourceId;

    /** The left position used to draw the GIF Image in the center */
    private float mLeft;

    /** The top position used to draw the GIF Image in the center */
    private float mTop;

    /** The paused state of the GIF playing */
    private volatile boolean mPaused = false;

    /** The visibility state of the View */
    private boolean mVisible = true;

    /**
     * The software layer lets Movie draw under hardware acceleration. Attribute 0 is the GIF
     * resource and attribute 1 is the paused flag. With no resource, mMovie stays null and the
     * view measures as a 120dp square.
     */
    @SuppressLint("NewApi")
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GifMoviewViewAttrs, defStyle,
                R.style.Widget_GifMoviewView);
        resourceId = a.getResourceId(0, -1);
        mPaused = a.getBoolean(1, false);

        a.recycle();

        if (resourceId != -1) {
            InputStream is = getResources().openRawResource(resourceId);
            try {
                mMovie = Movie.decodeStream(is);
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Instantiates a new gif movie view.
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public GifMovieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Instantiates a new gif movie view.
     * 
     * @param context
     * @param attrs
     */
    public GifMovieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The GIF is only ever shrunk, never enlarged, and an UNSPECIFIED mode sets no limit. For
     * example, a 400x300 movie with a maximum of 200 wide and 600 high gives scaleW 2 and scaleH
     * 1. mScale is then 0.5 and the view measures 200x150.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (mMovie != null) {
            // Calculate horizontal scale
            int movieWidth = mMovie.width();
            int movieHeight = mMovie.height();
            float scaleH = 1f;
            float scaleW = 1f;

            int measureModeWidth = MeasureSpec.getMode(widthMeasureSpec);

            if (measureModeWidth != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maximumWidth) {
                    scaleW = (float) movieWidth / (float) maximumWidth;
                }
            }

            // Calculate vertical scale
            int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);
            if (measureModeHeight != MeasureSpec.UNSPECIFIED) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumHeight) {
                    scaleH = (float) movieHeight / (float) maximumHeight;
                }
            }

            // Calculate overall scale
            mScale = 1f / Math.max(scaleH, scaleW);

            // Calculate views bounds
            mMeasuredMovieWidth = (int) (movieWidth * mScale);
            mMeasuredMovieHeight = (int) (movieHeight * mScale);

            setMeasuredDimension(mMeasuredMovieWidth, mMeasuredMovieHeight);
        } else {
            // No movie set, just set minimum available size.
            int size = DensityUtil.dip2px(120);
            setMeasuredDimension(size, size);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Centres the drawn GIF when the view is larger than the measured size. A width of 300
        // with a measured width of 200 gives mLeft 50.
        mLeft = (getWidth() - mMeasuredMovieWidth) / 2f;
        mTop = (getHeight() - mMeasuredMovieHeight) / 2f;
        mVisible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (mMovie != null) {

            // While paused, the frame at the last computed time is drawn and no redraw is
            // scheduled, so the animation holds still.
            if (!mPaused) {
                updateAnimationTime();
                drawGif(canvas);
                scheduleRedraw();
            } else {
                drawGif(canvas);
            }
        }

    }

    /**
     * Force a redraw, invalidate the View. The 'if' is for backward compatibility, since the method
     * {@link View#postInvalidateOnAnimation()} is API >=16.
     */
    @SuppressLint("NewApi")
    private void scheduleRedraw() {

        // Redraws are only scheduled while visible, so the draw loop stops when hidden. The
        // visibility callbacks call this again to restart it.
        if (mVisible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    /**
     * Calculate current animation time
     */
    private void updateAnimationTime() {
        long now = android.os.SystemClock.uptimeMillis();

        // A start time of zero marks the first draw.
        if (mMovieStart == 0) { // first time
            mMovieStart = now;
        }

        int dur = mMovie.duration();

        // A duration of 0 is replaced with one second so the modulo below never divides by zero.
        if (dur == 0) {
            dur = 1000;
        }

        // Position within one loop. For example, start 5000, now 7300 and duration 1000 give 300.
        mCurrentAnimationTime = (int) ((now - mMovieStart) % dur);
    }

    /**
     * Draw current GIF frame
     * 
     * @param canvas
     */
    private void drawGif(Canvas canvas) {
        // The canvas is scaled first, so the offsets are divided by mScale. A mLeft of 50 at scale
        // 0.5 becomes 100 in movie units and still lands at 50 on screen. save and restore keep
        // the scale from affecting later drawing.
        mMovie.setTime(mCurrentAnimationTime);
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.scale(mScale, mScale);
        mMovie.draw(canvas, mLeft / mScale, mTop / mScale);
        canvas.restore();
    }

    @Override
    @SuppressLint("NewApi")
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Each of the three visibility callbacks overwrites mVisible, so the most recent event
        // decides whether redraws continue.
        mVisible = screenState == SCREEN_STATE_ON;
        scheduleRedraw();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onVisibilityChanged(View changedView, int visibility) {

        super.onVisibilityChanged(changedView, visibility);
        mVisible = visibility == VISIBLE;
        scheduleRedraw();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {

        super.onWindowVisibilityChanged(visibility);
        mVisible = visibility == VISIBLE;
        scheduleRedraw();
    }

};

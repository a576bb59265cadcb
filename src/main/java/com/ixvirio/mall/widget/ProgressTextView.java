/*
 * Draws a label centered over a bar with rounded top corners inside a TextView. Each onDraw first
 * calls initDrawing, which lazily builds the two paints and caches the fill target and the text
 * position. It then paints the full-width background path in a color resource and tints the fill
 * paint. When animate is set, it grows the fill toward the target by invalidating again on each
 * frame. setPercent clears the cached target so the next draw recomputes it from the new fraction.
 */
package com.ixvirio.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.LogUtil;

/**
 * TextView that draws a full-width background path, then, when animate is on, a tinted fill up to
 * percent of getWidth(), with a centered label.
 */
public class ProgressTextView extends TextView {

    /**
     * Fraction of the view width to fill, so 0.35 means 35 percent; no range check is applied.
     */
    private double percent;

    private Paint fillPaint = null;
    private Paint textPaint = null;

    private String label = "";
    /**
     * String passed to Color.parseColor; when it is null or empty the fill keeps the background
     * resource color at that color's own alpha.
     */
    private String fillColorHex = "";
    private String textColorHex = "";
    private float textSize = 10f;
    private int maxPadding = 0;
    /**
     * This and textCenterX are computed once and never reset, so a size change after the first
     * draw keeps the old text position.
     */
    private int textBaseline = 0;
    private int textCenterX = 0;
    /**
     * Width the animation has drawn so far; it starts at 0 and is changed only by initDrawing and
     * onDraw.
     */
    private int fillWidth = 0;
    private boolean animate = false;
    /**
     * When false, initDrawing jumps fillWidth straight to the target; when true the fill keeps
     * growing from whatever width it already had.
     */
    private boolean instant = true;

    public ProgressTextView(Context context, boolean animate) {
        super(context);
        this.animate = animate;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProgressColor(String fillColorHex) {
        this.fillColorHex = fillColorHex;
    }

    public void setLabelColor(String textColorHex) {
        this.textColorHex = textColorHex;
    }

    /**
     * Zeroing maxPadding makes the next initDrawing recompute the target from this percent, and
     * invalidate schedules that draw.
     */
    public void setPercent(double percent, boolean instant) {
        this.percent = percent;
        this.maxPadding = 0;
        this.instant = instant;
        invalidate();
    }

    /**
     * Each block is guarded by an unset value, so repeated draws cost only the checks; only
     * maxPadding is ever cleared again, by setPercent.
     */
    private void initDrawing() {
        if (fillPaint == null) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStrokeJoin(Paint.Join.ROUND);
            fillPaint.setStrokeCap(Paint.Cap.ROUND);
            fillPaint.setStrokeWidth(3f);
            fillPaint.setAntiAlias(true);
            fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setDither(true);
        }

        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setStrokeCap(Paint.Cap.ROUND);
            textPaint.setStrokeWidth(3f);
            textPaint.setTextSize(DensityUtil.dpToPx(textSize));
            textPaint.setAntiAlias(true);
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setDither(true);
            Typeface tf = Typeface
                    .create(Typeface.MONOSPACE, Typeface.NORMAL);
            textPaint.setTypeface(tf);
        }

        // Zero marks the target as not yet computed, so a target that comes out as 0 is recomputed
        // on every draw. getWidth() 200 and percent 0.35 give 70.
        if (maxPadding == 0) {
            maxPadding = (int) (getWidth() * percent);
            if (!instant)
                fillWidth = maxPadding;
            LogUtil.debug("mMaxPadding = " + maxPadding);
            LogUtil.debug("mPercent = " + percent);
        }

        if (textCenterX == 0) {
            Rect drawingRect = new Rect();
            getDrawingRect(drawingRect);
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            // Centers the font's top-to-bottom height in the drawing rect: top 0, bottom 40 and a
            // font height of 12 give baseY 14.
            int baseY = drawingRect.top
                    + (drawingRect.bottom - drawingRect.top - (fm.bottom - fm.top))
                    / 2;
            // The baseline sits a full font height below baseY, which is 26 in that example.
            textBaseline = baseY + fm.bottom - fm.top;
            textCenterX = drawingRect.centerX();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initDrawing();

        // The background always spans getWidth() in this color before any tint, and the fill then
        // reuses the same paint.
        fillPaint.setColor(getResources().getColor(R.color.street_product_item_bg));
        Path path = createFillPath(getWidth());
        canvas.drawPath(path, fillPaint);

        if (fillColorHex != null && !fillColorHex.equals("")) {
            fillPaint.setColor(Color.parseColor(fillColorHex));
            // Alpha 76 of 255 draws the fill at about 30 percent opacity over the background.
            fillPaint.setAlpha(76);
        }

        if (textColorHex != null && !textColorHex.equals("")) {
            textPaint.setColor(Color.parseColor(textColorHex));
        }

        if (animate) {
            // grow the fill step by step until it reaches its target width
            if (fillWidth < maxPadding) {
                // Each frame adds 7 pixels and invalidate asks for another frame, so a target of
                // 70 takes 10 frames; a target of 72 ends at 77, because the last step can
                // overshoot.
                fillWidth += 7;
                canvas.drawPath(createFillPath(fillWidth), fillPaint);
                invalidate();
            }
            else
                canvas.drawPath(createFillPath(fillWidth), fillPaint);
        }

        textPaint.setTextAlign(Paint.Align.CENTER);

        // With Align.CENTER, textCenterX puts the middle of the label at the horizontal center of
        // the drawing rect.
        canvas.drawText(label, textCenterX, textBaseline, textPaint);
    }

    // path of the given width with rounded top corners
    private Path createFillPath(float width) {
        // Corners use a 1 dp inset; the right corner is rounded only when width is within 1 dp of
        // the target, so a growing fill keeps a square right edge until it nearly arrives.
        float offset = DensityUtil.dpToPx(1f);
        float _offset = width - offset;
        float _padding = DensityUtil.dpToPx(1f);
        // The outline runs from bottom-left along the bottom, up the right side and back along the
        // top; close then joins the left corner to the start.
        float h = getBottom() - getTop();
        Path path = new Path();
        path.moveTo(0, h);
        path.lineTo(width, h);
        path.lineTo(width, _padding);

        if (width >= maxPadding - offset) {
            path.quadTo(width - DensityUtil.dpToPx(1f) / 2,
                    DensityUtil.dpToPx(1f) / 2, _offset, 0);
        }
        else {
            path.lineTo(width, 0);
        }

        path.lineTo(offset, 0);
        path.quadTo(DensityUtil.dpToPx(1f) / 2, _padding / 2, 0, _padding);
        path.close();
        return path;
    }
}

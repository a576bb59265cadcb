/*
 * Span that draws a face drawable inside text. getDrawable loads the resource once, scales it to
 * height size while keeping its aspect ratio, and offsets its bounds by half the gap to
 * containerHeight. draw gets the drawable through a weak-reference cache and translates the canvas
 * to the line's bottom, or for baseline alignment to the line's vertical centre.
 */
package com.ixvirio.mall.classes.chat.input.faces;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

public class FaceImageSpan extends DynamicDrawableSpan {
	
	private final Context context;
	private final int drawableRes;
	private int width;
	private int height;
	private final int size;
	private final int containerHeight;
	private Drawable drawable;
	private int verticalOffset;
	private WeakReference drawableRef;

	public FaceImageSpan(Context context, int drawableRes, int size,
			int containerHeight) {
		super(DynamicDrawableSpan.ALIGN_BASELINE);
		
		this.context = context;
		this.drawableRes = drawableRes;
		this.size = size;
		height = size;
		width = size;
		this.containerHeight = containerHeight;
	}

	public Drawable getDrawable() {
	    if(drawable == null){
	    	// A failed load is swallowed and leaves drawable null, so the next call tries again.
	    	try {
				drawable = context.getResources().getDrawable(drawableRes);
				height = size ;
				// Example: size 60 and a 40x32 drawable give width 75. With containerHeight 70,
				// verticalOffset is 5 and the bounds are (0, 5, 75, 65).
				width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
				verticalOffset = (containerHeight - height) / 2;
				drawable.setBounds(0, verticalOffset, width, verticalOffset + height);
			} catch (Exception e) {
			}
	    }
	    return drawable;
	  }
	
	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable b = resolveDrawable();
        canvas.save();
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == 1) { // 基线对齐时在行内垂直居中
            // Subtracting verticalOffset cancels the offset held in the bounds, so the image's
            // centre meets the line's centre.
            transY = (bottom - top) / 2 + top - (b.getBounds().bottom - b.getBounds().top) / 2 - verticalOffset;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
	}
	
	private Drawable resolveDrawable() {
        Drawable d = null;

        // The weak reference can be cleared, in which case getDrawable returns the strongly held
        // field again.
        if (drawableRef != null) {
            d = (Drawable) drawableRef.get();
        }

        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference(d);
        }

        return d;
    }

}

/*
 * A single-line marquee text view that reports focus whenever its text is wider than the screen.
 * Each setText re-measures the new text against the screen width and stores the answer in
 * overflowing. The three focus overrides read only that flag, so the reported focus turns on and
 * off as the text changes.
 */
package com.ixvirio.mall.classes.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixvirio.mall.utils.DensityUtil;

/**
 * Keeps reporting focus while the text is wider than the screen, so the marquee keeps running.
 */
public class FocusTextView extends TextView {

    private boolean overflowing;

    public FocusTextView(Context context) {
        this(context, null);
    }

    public FocusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // -1 repeats the marquee without limit; the focusable flags let the view take real focus
        // when the text fits.
        setMarqueeRepeatLimit(-1);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return overflowing || super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
    	
        super.setText(text, type);
        // A null text is measured as an empty string rather than passed on to the width helper.
        if (DensityUtil.getTextWidth(this, text != null ? text.toString() : "") > DensityUtil.getScreenWidth()) {
            overflowing = true;
        } else {
            overflowing = false;
        }
    }

    @Override
    public boolean hasWindowFocus() {
        return overflowing || super.hasWindowFocus();
    }
 
    @Override
    public boolean isFocused() {
        return overflowing || super.isFocused();
    }
}

/*
 * Lays out a single child as a square whose side is the exact width minus horizontal padding.
 * Measuring fails fast with a RuntimeException when more than one child is present.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ForumFixedViewGroup extends ViewGroup {
    public ForumFixedViewGroup(Context context, AttributeSet attributeSet) {
        this(context,attributeSet,0);
    }

    public ForumFixedViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(getChildCount() > 1) {
            throw new RuntimeException("just only hava one child");
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if(widthMode == MeasureSpec.EXACTLY) {
            // Example: width 720 with 10px left and right padding gives a 700 by 700 child, and
            // this view's height is 700 plus top and bottom padding.
            int size = widthSize - getPaddingLeft() - getPaddingRight();
            measureChildren(MeasureSpec.makeMeasureSpec(size,MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size,MeasureSpec.EXACTLY));
            setMeasuredDimension(widthSize,size + getPaddingBottom() + getPaddingTop());
        } else {
            // Without an exact width, the default ViewGroup measurement is used instead.
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean isBanner, int l, int t, int r, int b) {
        // Only the first child is placed, at the padding offset with its measured size.
        View view = getChildAt(0);
        if(view != null) {
            view.layout(getPaddingLeft(),getPaddingTop(),
                    view.getMeasuredWidth()+ getPaddingLeft(),view.getMeasuredHeight()+ getPaddingTop());
        }
    }
}

package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Has only XML constructors, so it can be created from a layout file but not with a bare Context.
 */
public class StreetRelativeLayoutWithDivider extends RelativeLayout {

	/** Constructor
	 * 
	 * @param context Context
	 * @param attrs AttributeSet
	 */
	public StreetRelativeLayoutWithDivider(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Constructor
	 * 
	 * @param context Context
	 * @param attrs AttributeSet
	 * @param defStyle int
	 */
	public StreetRelativeLayoutWithDivider(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}

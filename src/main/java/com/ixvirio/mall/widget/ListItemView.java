/*
 * Builds a settings row in code from its XML attributes: a black 16 sp title at the left, an
 * optional red dot just after it, a grey 14 sp sub title at the right and, for itemPosition 0 or
 * 1, a thin divider along the bottom. Sizes are given in dp and turned into pixels by dp, and the
 * row is clickable with a 48 dp minimum height.
 */
package com.ixvirio.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;

/**
 * Settings row: a title, a grey sub title on the right, a red dot while hasNewFlag is set, and a
 * bottom divider for the top (0) and middle (1) rows of a group.
 */
public class ListItemView extends RelativeLayout {

	public ListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListItemView);
		// A missing itemPosition gives -1, which like any value other than 0 and 1 draws no
		// divider.
		int position = a.getInt(R.styleable.ListItemView_itemPosition, -1);
		String title = a.getString(R.styleable.ListItemView_itemTitle);
		String subTitle = a.getString(R.styleable.ListItemView_itemSubTitle);
		boolean hasNew = a.getBoolean(R.styleable.ListItemView_hasNewFlag, false);
		a.recycle();
		setClickable(true);
		setMinimumHeight(dp(48));
		int padding = dp(16);

		TextView titleView = new TextView(context);
		// Id 1 is what lets the red dot be placed RIGHT_OF the title inside this RelativeLayout.
		titleView.setId(1);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		titleView.setTextColor(Color.BLACK);
		titleView.setText(title);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_VERTICAL);
		params.leftMargin = padding;
		addView(titleView, params);

		if (hasNew) {
			View dot = new View(context);
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			shape.setColor(Color.RED);
			dot.setBackgroundDrawable(shape);
			params = new LayoutParams(dp(8), dp(8));
			params.addRule(RIGHT_OF, 1);
			params.addRule(CENTER_VERTICAL);
			params.leftMargin = dp(6);
			addView(dot, params);
		}

		TextView subTitleView = new TextView(context);
		subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		subTitleView.setTextColor(Color.GRAY);
		subTitleView.setText(subTitle);
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_RIGHT);
		params.addRule(CENTER_VERTICAL);
		params.rightMargin = padding;
		addView(subTitleView, params);

		if (position == 0 || position == 1) {
			View divider = new View(context);
			divider.setBackgroundColor(getResources().getColor(R.color.setting_divider));
			// The height 1 is one raw pixel, not dp, and the divider starts at the title's left
			// margin.
			params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
			params.addRule(ALIGN_PARENT_BOTTOM);
			params.leftMargin = padding;
			addView(divider, params);
		}
	}

	private int dp(float value) {
		// Rounds to the nearest pixel: 6 dp at density 1.75 is 10.5, plus 0.5 is 11.0, cast to 11.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5F);
	}
}

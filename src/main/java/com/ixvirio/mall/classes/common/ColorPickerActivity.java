/*
 * Shows one coloured row per entry of COLORS and ticks the row matching the number stored under
 * the mode's key. A pick is stored back through setSelectedColor, and finishing reports RESULT_OK
 * only when colorChanged was set.
 */
package com.ixvirio.mall.classes.common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.utils.DensityUtil;

/**
 * Picks a colour from a list. Extra "mode" (e.g. "chat") names what it colours; the choice, from
 * 1, is kept in UserPrefs as "<mode>_color". Returns RESULT_OK when it changed.
 */
public class ColorPickerActivity extends TopbarActivity {

	private static final int[] COLORS = {0xff407acd, 0xff3fb68e, 0xfff5a623, 0xfffa364a, 0xff9b59b6, 0xff555555};

	boolean colorChanged = false;
	private String mode;
	private LinearLayout colorList;

	@Override
	public int getLayoutId() {
		return R.layout.home_colorpicker_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mode = getIntent().getStringExtra("mode");
		findViewById(R.id.colorPickerClose).setOnClickListener(new ColorPickerCloseListener(this));
		colorList = (LinearLayout) findViewById(R.id.colorPickerList);
		for (int i = 0; i < COLORS.length; i++) {
			TextView item = new TextView(this);
			item.setBackgroundColor(COLORS[i]);
			item.setTextColor(0xffffffff);
			item.setGravity(android.view.Gravity.CENTER);
			// The tag is the row's 0-based index, one less than the number kept in UserPrefs.
			item.setTag(Integer.valueOf(i));
			item.setOnClickListener(new ColorPickerItemListener(this));
			colorList.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					DensityUtil.dip2px(48.0F)));
		}
		// The stored choice counts from 1 while rows count from 0, so a stored 3 ticks row 2; with
		// nothing stored, the default 1 ticks the first row.
		updateColorSelection(UserPrefs.getInt(mode + "_color", 1) - 1);
	}

	void setSelectedColor(int color) {
		// Stores the value as given, with no shift, so it must already be the 1-based number that
		// onCreate reads back.
		UserPrefs.putInt(mode + "_color", color);
	}

	/**
	 * Ticks the item at position.
	 */
	void updateColorSelection(int position) {
		// Clears the mark on every other row, so at most one row shows the tick; an out-of-range
		// position leaves none ticked.
		for (int i = 0; i < colorList.getChildCount(); i++) {
			((TextView) colorList.getChildAt(i)).setText(i == position ? "\u2713" : "");
		}
	}

	@Override
	public void finishWithDefault() {
		// The result is set before the superclass finishes, so the caller receives it.
		setResult(colorChanged ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
		super.finishWithDefault();
	}
}

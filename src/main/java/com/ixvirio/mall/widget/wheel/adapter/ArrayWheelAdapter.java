/*
 * Supplies wheel items from a string array: the count is the array length, and each item is a
 * centred, single-line TextView showing the string at its index.
 */
package com.ixvirio.mall.widget.wheel.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Wheel items from an array of strings, one centred line each.
 */
public class ArrayWheelAdapter implements WheelAdapter {

	private final Context context;
	private final String[] items;

	public ArrayWheelAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public View getItem(int index, View convertView) {
		// A view passed in is reused as it is, so the text size, colour and 8dp padding are set
		// only on a new view; the text is set on every call.
		TextView view = (TextView) convertView;
		if (view == null) {
			view = new TextView(context);
			view.setGravity(Gravity.CENTER);
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			view.setTextColor(0xff585858);
			int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
			view.setPadding(0, padding, 0, padding);
			view.setSingleLine(true);
		}
		view.setText(items[index]);
		return view;
	}
}

package com.ixvirio.mall.widget.wheel.adapter;

import android.view.View;

/**
 * Items of a WheelView.
 */
public interface WheelAdapter {

	int getItemsCount();

	/**
	 * The view of the item at index; convertView is an earlier item view to reuse, or null.
	 */
	View getItem(int index, View convertView);
}

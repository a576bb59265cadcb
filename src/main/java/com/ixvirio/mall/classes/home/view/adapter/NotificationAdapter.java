/*
 * BaseAdapter over an array of notifications, showing each as a NotificationItemLayout row and
 * reusing recycled rows.
 */
package com.ixvirio.mall.classes.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.classes.home.view.widget.NotificationItemLayout;

public class NotificationAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Every entry must be a NotificationInfo, since getNotification casts it.
	 */
	private Object[] items;

	@Override
	public Object getItem(int position) {
		return getNotification(position);
	}

	public NotificationAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null array counts as zero rows.
		return items != null ? items.length : 0;
	}

	public NotificationInfo getNotification(int position) {
		return (NotificationInfo) items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NotificationItemLayout itemView = null;
		if (convertView == null) {
			itemView = new NotificationItemLayout(context);
			convertView = itemView;
		} else {
			// The cast holds because this adapter only ever creates NotificationItemLayout rows.
			itemView = (NotificationItemLayout) convertView;
		}
		itemView.setNotification(getNotification(position));
		return convertView;
	}

	/**
	 * Replaces the array and redraws at once; passing null empties the list.
	 */
	public void setItems(Object[] items) {
		this.items = items;
		notifyDataSetChanged();
	}

}

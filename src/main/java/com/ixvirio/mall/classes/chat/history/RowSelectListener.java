package com.ixvirio.mall.classes.chat.history;

import android.view.View;

/**
 * A tap on a history row while checkboxes show.
 */
class RowSelectListener implements View.OnClickListener {
	final HistoryAdapter adapter;
	final int position;

	RowSelectListener(HistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.toggle(position);
	}
}

/*
 * On click, enters selection mode by showing the row checkboxes and the delete bar.
 * CancelEditClickListener hides both again.
 */
package com.ixvirio.mall.classes.chat.history;

import android.view.View;

/**
 * 底部删除事件
 *
 */
class ShowCheckboxClickListener implements View.OnClickListener {
	final ChatHisEditActivity activity;
	
	ShowCheckboxClickListener(ChatHisEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCheckboxes(true);
		activity.showDeleteBar(true);
	}
}

/*
 * A click starts loadHistory; the editor opens only once that load finishes.
 */
package com.ixvirio.mall.classes.chat.history;

import android.view.View;

/**
 * 调阅监听器
 *
 */
class ReviewClickListener implements View.OnClickListener {
	final ChatHistoryActivity activity;
	
	ReviewClickListener(ChatHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadHistory();
	}
}

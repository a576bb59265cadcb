/*
 * Back action of the top bar: a click finishes ChatHistoryActivity with its default exit.
 */
package com.ixvirio.mall.classes.chat.history;

import android.view.View;

/**
 * 查看历史记录TopBar监听器
 *
 */
class TopBarClickListener implements View.OnClickListener {
	final ChatHistoryActivity activity;
	
	TopBarClickListener(ChatHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithDefault();
	}
}

package com.ixvirio.mall.classes.chat;

import android.view.View;

/**
 * A tap on the mask means the screen is in sight again: the mask goes.
 */
class TipMaskClickListener implements View.OnClickListener {
	final BaseChatActivity activity;

	TipMaskClickListener(BaseChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.removeTipMask();
	}
}

package com.ixvirio.mall.classes.chat;

import android.view.View;

/**
 * Hides the earpiece tip 1.5 s after it showed.
 */
class AudioTipHideTask implements Runnable {
	final BaseChatActivity activity;

	AudioTipHideTask(BaseChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.audioModeTipView.setVisibility(View.GONE);
	}
}

package com.ixvirio.mall.classes.chat;

/**
 * Takes the mask off the screen once the phone has left the ear.
 */
class AutoHeightHideTask implements Runnable {
	final BaseChatActivity activity;

	AutoHeightHideTask(BaseChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.removeTipMask();
	}
}

/*
 * Runnable that reloads the given EmojiParser and then, in that order, asks ChatMessageManager to
 * refresh messages.
 */
package com.ixvirio.mall.classes.chat.input.faces;

import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;

class DeferredRefreshTask implements Runnable {
	
	final EmojiParser target;

	DeferredRefreshTask(EmojiParser target) {
		this.target = target;
	}
	
	@Override
	public void run() {
		target.reload();
		ChatMessageManager.refreshMessages();
	}
	
}

/*
 * Posted by VoicePlayCallback when a download fails; shows the error button and binds it to retry
 * the callback's message.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

/**
* 
* 显示下载失败样式
*
*/
class PlayedTask implements Runnable {

	final VoicePlayCallback owner;

	PlayedTask(VoicePlayCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.voiceView.showDownloadError();
		owner.voiceView.bindRetryClick(owner.message);
	}
}

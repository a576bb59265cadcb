/*
 * Posted once a download reports current equal to total; hides the download layout and shows the
 * playing animation.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

/**
* 下载完成后显示播放进度
*
*/
class ProgressResetTask implements Runnable {

	final VoicePlayCallback owner;

	ProgressResetTask(VoicePlayCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.voiceView.showProgressState();
	}
}

/*
 * Posted by VoicePlayCallback when playback completes; restores the speaker icon, then runs the
 * activity's play-end handling.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

/**
* 
* 播放完成
*
*/
class CompletePlayingTask implements Runnable {

	final VoicePlayCallback owner;

	CompletePlayingTask(VoicePlayCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.voiceView.showIcon();
		owner.voiceView.notifyActivityPlayEnd();
	}

}

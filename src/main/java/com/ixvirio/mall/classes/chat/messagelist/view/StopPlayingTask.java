/*
 * Posted when playback is stopped; it does the same as CompletePlayingTask: icon back, then the
 * activity's play-end handling.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

/**
* 
* 停止播放
*
*/
class StopPlayingTask implements Runnable {

	final VoicePlayCallback owner;

	StopPlayingTask(VoicePlayCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.voiceView.showIcon();
		owner.voiceView.notifyActivityPlayEnd();
	}
}

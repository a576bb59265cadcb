/*
 * Posted when playback starts; shows the playing animation over the hidden icon, then starts
 * proximity listening in the chat activity.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

/**
* 
*  开始播放
*
*/
class StartPlayingTask implements Runnable {

	final VoicePlayCallback owner;

	StartPlayingTask(VoicePlayCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.voiceView.showProgress();
		owner.voiceView.notifyActivityPlayStart();
	}
}

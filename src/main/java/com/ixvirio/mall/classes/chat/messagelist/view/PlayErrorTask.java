/*
 * Posted by VoicePlayCallback on any playback error, whatever its code. It restores the speaker
 * icon, shows the chat_voice_play_error toast, then runs the activity's play-end handling.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ToastUtil;

/**
* 
* 播放错误任务
*
*/
class PlayErrorTask implements Runnable {

	final VoicePlayCallback owner;

	PlayErrorTask(VoicePlayCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.voiceView.showIcon();
		ToastUtil.showToast(R.string.chat_voice_play_error);
		owner.voiceView.notifyActivityPlayEnd();
	}
}

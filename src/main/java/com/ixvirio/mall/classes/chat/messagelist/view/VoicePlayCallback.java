/*
 * Connects the voice player to a VoiceMessageView. Each player event becomes a small Runnable
 * posted through the application singleton's runOnUiThread, so view changes happen on the UI
 * thread. Of the tasks it posts, only PlayedTask reads the message field, to bind the retry
 * button.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.utils.voice.VoicePlayer2.VoicePlayerListener;

/**
*  语音播放回调
*/
class VoicePlayCallback implements VoicePlayerListener {

	final VoiceMessageView voiceView;
	final ChatMessage message;

	VoicePlayCallback(VoiceMessageView voiceView, ChatMessage message) {
		this.voiceView = voiceView;
		this.message = message;
	}

	@Override
	public void onPlayStart() {
		Ixvirio.getInstance().runOnUiThread(new StartPlayingTask(this));
	}

	@Override
	public void onPlayStop() {
		Ixvirio.getInstance().runOnUiThread(new StopPlayingTask(this));
	}

	@Override
	public void onPlayComplete() {
		Ixvirio.getInstance().runOnUiThread(new CompletePlayingTask(this));
	}

	@Override
	public void onPlayError(int errCode) {
		// errCode is not passed on, so every error shows the same toast.
		Ixvirio.getInstance().runOnUiThread(new PlayErrorTask(this));
	}

	@Override
	public void onDownloadStart() {
		Ixvirio.getInstance().runOnUiThread(new DownloadStateTask(this));
	}

	@Override
	public void onDownloadProgress(int current, int total) {
		// Only a download reporting current equal to total switches the view: 100 of 100 triggers
		// it, while 40 of 100 is ignored, so partial progress is never shown.
		if (current == total) {
			Ixvirio.getInstance().runOnUiThread(new ProgressResetTask(this));
		}
	}

	@Override
	public void onDownloadFailed() {
		Ixvirio.getInstance().runOnUiThread(new PlayedTask(this));
	}
}

/*
 * Tap handler for a voice bubble. It asks the shared VoicePlayerManager to play the message,
 * reporting through the view's playCallback, and clears the unread mark on an unread incoming
 * message.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.view.View;

import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.voice.VoicePlayerManager;

/**
*  点击播放
*/
class VoiceClickListener implements View.OnClickListener {

	final VoiceMessageView voiceView;
	final ChatMessage message;

	VoiceClickListener(VoiceMessageView voiceView, ChatMessage message) {
		this.voiceView = voiceView;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		LogUtil.debug("================== setOnClickListener");
		// A load status of 1 makes the tap do nothing: no playback and no read marking.
		if (message.getLoadStatus() == 1)
			return;
		// The Audio_mode preference, false when unset, picks playMessage; when it is true,
		// playMessageDirect is used.
		if (!UserPrefs.getBoolean2("Audio_mode", false)) {
			LogUtil.debug("================== playByStreamMusic");
			VoicePlayerManager.getInstance().playMessage(message, voiceView.playCallback);
		} else {
			LogUtil.debug("================== playByHeadSet");
			VoicePlayerManager.getInstance().playMessageDirect(message, voiceView.playCallback);
		}

		// Only read status 0 with direct type 2 hides the unread dot and calls markAsRead, and
		// only after playback was requested.
		if (message.getReadStatus() == 0 && message.getDirectType() == 2) {
			voiceView.unreadView.setVisibility(View.GONE);
			message.markAsRead();
		}
	}
}

/*
 * Click handler for the download-error button of a voice bubble. It swaps the error button for the
 * download spinner and asks VoicePlayerManager to fetch and play the message again, reporting
 * through the view's current playCallback.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.view.View;

import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.utils.voice.VoicePlayerManager;

/**
* 下载失败后点击重试
*/
class DownloadRetryListener implements View.OnClickListener {

	final VoiceMessageView voiceView;
	final ChatMessage message;

	DownloadRetryListener(VoiceMessageView voiceView, ChatMessage message) {
		this.voiceView = voiceView;
		this.message = message;
	}

	@Override
	public void onClick(View view) {
		voiceView.downloadErrorButton.setVisibility(View.GONE);
		voiceView.downloadProgress.setVisibility(View.VISIBLE);
		// Same Audio_mode switch as VoiceClickListener: false or unset picks playMessage, true
		// picks playMessageDirect.
		if (!UserPrefs.getBoolean2("Audio_mode", false)) {
			VoicePlayerManager.getInstance().playMessage(message, voiceView.playCallback);
		} else {
			VoicePlayerManager.getInstance().playMessageDirect(message, voiceView.playCallback);
		}
	}
}

package com.ixvirio.mall.classes.chat;

import android.os.Message;

import com.ixvirio.mall.utils.handler.HandlerCallback;

/**
 * Shows the recorded seconds; at the recorder's 60 s limit the recording is finished.
 */
class DurationHandlerCallback implements HandlerCallback {
	final VoicePanelFragment panel;

	DurationHandlerCallback(VoicePanelFragment panel) {
		this.panel = panel;
	}

	@Override
	public void handleAmplitude(Message msg) {
		panel.timeText.setText(msg.what + "s");
		if (msg.what >= 60 && panel.listener != null) {
			panel.listener.onRecordStart();
		}
	}
}

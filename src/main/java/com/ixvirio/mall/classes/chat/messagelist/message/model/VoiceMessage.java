package com.ixvirio.mall.classes.chat.messagelist.message.model;

/**
 * A voice message: its file, remote address and length in seconds.
 */
public class VoiceMessage extends ChatMessage {
	public VoiceMessage() {
		kind = "voice";
	}
}

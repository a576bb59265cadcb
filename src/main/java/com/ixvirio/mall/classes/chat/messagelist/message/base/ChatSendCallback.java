package com.ixvirio.mall.classes.chat.messagelist.message.base;

import com.ixvirio.mall.net.socket.SocketResponseHandler;

import org.json.JSONObject;

/**
 * The socket's answer to a chat message: the server's id and time, or a failure.
 */
class ChatSendCallback extends SocketResponseHandler {
	final ChatMessage message;

	ChatSendCallback(ChatMessage message) {
		this.message = message;
	}

	@Override
	public void onJsonResult(JSONObject result) {
		message.setId(result.optLong("message_id"));
		message.setTime((int) result.optLong("create_at", message.getTime()));
		message.setStatus(0);
		message.save();
	}

	@Override
	public void onTextResult(String resultText) {
		message.setStatus(-2);
		message.save();
	}
}

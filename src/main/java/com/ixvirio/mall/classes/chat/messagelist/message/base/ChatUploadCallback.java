package com.ixvirio.mall.classes.chat.messagelist.message.base;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a photo or voice message once its file is uploaded; a failed upload fails the message.
 */
class ChatUploadCallback extends NetworkErrorHandler {
	final ChatMessage message;

	ChatUploadCallback(ChatMessage message) {
		super(Ixvirio.getContext());
		this.message = message;
	}

	@Override
	public void logResponse(JSONObject response) throws JSONException {
		message.onUploaded(response);
		message.deliver();
	}

	@Override
	public void handleErrorCode(int errCode) {
		message.setStatus(-2);
		message.save();
		super.handleErrorCode(errCode);
	}
}

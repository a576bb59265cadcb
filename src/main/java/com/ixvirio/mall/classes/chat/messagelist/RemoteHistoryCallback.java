package com.ixvirio.mall.classes.chat.messagelist;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.chat.ChatAdapter;
import com.ixvirio.mall.classes.chat.history.ChatHistory;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.ParseUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One day of the server's history for the chat list. An empty day, or an error, ends the server's
 * history, and the list shows its end; either way the list may load again.
 */
class RemoteHistoryCallback extends NetworkErrorHandler {
	final ChatMessageManager manager;
	final ChatAdapter adapter;

	RemoteHistoryCallback(ChatMessageManager manager, ChatAdapter adapter) {
		super(Ixvirio.getContext());
		this.manager = manager;
		this.adapter = adapter;
	}

	@Override
	public void logResponse(JSONObject response) throws JSONException {
		ChatHistory history = ParseUtils.parseChatHistory(response.toString());
		if (history.getMessages().isEmpty()) {
			manager.remoteFinished = true;
			ChatMessageManager.refreshMessages();
		} else {
			manager.remoteDay = history.getTimestamp();
			manager.addHistory(history.getMessages());
		}
		adapter.resetLoadState();
	}

	@Override
	public void handleErrorCode(int errCode) {
		manager.remoteFinished = true;
		ChatMessageManager.refreshMessages();
		adapter.resetLoadState();
	}
}

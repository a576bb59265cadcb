package com.ixvirio.mall.classes.chat.history;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One day of chat history as the server gives it: {timestamp: the day in seconds, messages: [...]},
 * oldest message first.
 */
public class ChatHistory {
	private int timestamp;
	private final Vector messages = new Vector();

	public ChatHistory(JSONObject json) {
		timestamp = json.optInt("timestamp");
		JSONArray list = json.optJSONArray("messages");
		for (int i = 0; list != null && i < list.length(); i++) {
			messages.add(ChatMessage.fromJson(list.optJSONObject(i)));
		}
	}

	public Vector getMessages() {
		return messages;
	}

	public int getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}
}

package com.ixvirio.mall.classes.chat.messagelist.message.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A quick status sent from the status panel: its code and, as content, its label.
 */
public class StatusMessage extends ChatMessage {
	String code;

	public StatusMessage() {
		kind = "status";
	}

	public StatusMessage(String code, String label) {
		this();
		this.code = code;
		content = label;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = super.toJson();
		try {
			json.put("code", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	protected void readJson(JSONObject json) {
		super.readJson(json);
		code = json.optString("code");
	}
}

package com.ixvirio.mall.classes.chat.messagelist.message.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A sticker at its address; style "gif" is animated, any other a still image.
 */
public class EmotionMessage extends ChatMessage {
	String style = "";

	public EmotionMessage() {
		kind = "emotion";
	}

	public String getStyle() {
		return style;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = super.toJson();
		try {
			json.put("style", style);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	protected void readJson(JSONObject json) {
		super.readJson(json);
		style = json.optString("style");
	}
}

/*
 * Carries one message of the listed types and converts it to and from JSON. toJsonString writes
 * each field and turns meta into an array of single-pair objects. fromString parses text and
 * fromJson reads an object; both use opt getters, so absent numbers become 0 and absent data
 * becomes "". The meta map is replaced by setMeta(HashMap) or cleared and refilled from an array.
 */
package org.dorrotro.net;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message {
	// 内置消息
	public static final int MESSAGE_TYPE_INSIDE = 0;
	// rpc请求
	public static final int MESSAGE_TYPE_RPC = 1;
	// 文本消息
	public static final int MESSAGE_TYPE_TEXT = 2;
	// 图片
	public static final int MESSAGE_TYPE_PICTURE = 3;
	// 音频
	public static final int MESSAGE_TYPE_VOICE = 4;
	// 视频
	public static final int MESSAGE_TYPE_VIDEO = 5;
	
	protected long Id;
	protected int MessageType;
	protected long CreatedAt;
	protected int Utype; 						// 用户类型
	protected long From; 						// 来源
	protected long To; 							// 去向
	/**
	 * Starts empty, so a message built with the no-argument constructor serializes data as "".
	 */
	protected String Data = "";
	/**
	 * getMeta returns this map itself, so changes made by callers show up in toJsonString.
	 */
	protected HashMap Meta = new HashMap();
	
	public Message() {
	}
	
	/**
	 * A string that does not parse leaves every field at its default.
	 */
	public Message(String json) {
		fromString(json);
	}
	
	public Message(JSONObject json) {
		fromJson(json);
	}
	
	public String toJsonString() {
		JSONObject json = new JSONObject();
		try {
			json.put("", getId());
			json.put("message_type", getMessageType());
			json.put("create_at", getCreatedAt());
			json.put("utype", getUtype());
			json.put("from", getFrom());
			json.put("", getTo());
			json.put("data", getData());
			json.put("meta", getMetaAsJsonArrary());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	public void fromString(String json) {
		JSONObject obj = null;
		try {
			obj = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			obj = null;
		}
		if (obj != null) {
			setId(obj.optLong(""));
			setMessageType(obj.optInt("message_type"));
			setCreatedAt(obj.optLong("create_at"));
			setUtype(obj.optInt("utype"));
			setFrom(obj.optLong("from"));
			setTo(obj.optLong(""));
			setData(obj.optString("data"));			
			// setMeta(JSONArray) returns early on null, so a missing "meta" keeps the current map.
			setMeta(obj.optJSONArray("meta"));
		}
	}
	
	public void fromJson(JSONObject json) {
		if (json != null) {
			setId(json.optLong(""));
			setMessageType(json.optInt("message_type"));
			setCreatedAt(json.optLong("create_at"));
			setUtype(json.optInt("utype"));
			setFrom(json.optLong("from"));
			setTo(json.optLong(""));
			setData(json.optString("data"));			
			setMeta(json.optJSONArray("meta"));
		}
	}
	
	public long getId() {
		return Id;
	}
	public void setId(long id) {
		Id = id;
	}
	public int getMessageType() {
		return MessageType;
	}
	public void setCreatedAt(long createdAt) {
		CreatedAt = createdAt;
	}
	public int getUtype() {
		return Utype;
	}
	public void setUtype(int utype) {
		Utype = utype;
	}
	public long getFrom() {
		return From;
	}
	public void setFrom(long from) {
		From = from;
	}
	public long getTo() {
		return To;
	}
	public void setTo(long to) {
		To = to;
	}
	public String getData() {
		return Data;
	}
	public void setData(String data) {
		Data = data;
	}
	public HashMap getMeta() {
		return Meta;
	}
	
	/**
	 * Turns each entry into {key: value.toString()}, so {a=1} becomes [{"a":"1"}]; the order
	 * follows HashMap iteration, not insertion.
	 */
	public JSONArray getMetaAsJsonArrary() {
		Iterator i = getMeta().entrySet().iterator();//获取键值对
		JSONArray metaArrary = new JSONArray();
		while(i.hasNext()) {
			Map.Entry entry = (Map.Entry) i.next();
			Object key = entry.getKey();
			Object val = entry.getValue();
			JSONObject sub = new JSONObject();
			try {
				sub.put(key.toString(), val.toString());
				metaArrary.put(sub);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		return metaArrary;
	}
	
	public void setMeta(HashMap meta) {
		Meta = meta;
	}
	
	/**
	 * Text that is not a JSON array is logged and leaves meta unchanged.
	 */
	public void setMeta(String metaStr) {
		try {
			JSONArray json = new JSONArray(metaStr);
			setMeta(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	public void setMeta(JSONArray json) {
		if (json == null) {
			return;
		}
		// Clears in place, so a map passed earlier to setMeta(HashMap) is emptied as well.
		Meta.clear();
		String key;
		String value;
		for (int i = 0; i < json.length(); ++i) {
			JSONObject metaObj = json.optJSONObject(i);
			if (metaObj != null) {
				// only the first key of each entry is read
				Iterator iterator = metaObj.keys();
				if (iterator.hasNext()) {
					key = iterator.next().toString();
					value = metaObj.optString(key);
					// Empty keys or values are dropped, and non-object elements are skipped by
					// optJSONObject, so [{"a":""},{"b":"2"},"x"] yields {b=2}.
					if (key.length() > 0 && value.length() > 0) {
						Meta.put(key, value);
					}
				}
			}
		}
	}

	public long getCreatedAt() {
		return CreatedAt;
	}

	public void setMessageType(int messageType) {
		MessageType = messageType;
	}
}

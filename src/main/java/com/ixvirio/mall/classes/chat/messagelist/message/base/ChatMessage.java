package com.ixvirio.mall.classes.chat.messagelist.message.base;

import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;
import com.ixvirio.mall.classes.chat.messagelist.message.model.EmotionMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.model.TextMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.model.VoiceMessage;
import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.downloader.DownloadManager;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.ImageUploadApi;
import com.ixvirio.mall.net.socket.SocketRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One chat message and its life: kept in ChatMessageManager's list and database, sent over the
 * socket (files uploaded first). Kind is "text", "image", "status", "voice" or "emotion"; the
 * sender type is 1 for the user's own messages and 2 for incoming ones. Status: -1 sending, -2
 * failed, 0 unread, 1 read.
 */
public class ChatMessage extends BaseMessage {
	protected String kind = "text";
	protected int senderType = 1;
	/** Seconds. */
	protected int time;
	protected int status;
	protected Integer seq = Integer.valueOf(0);
	protected String content = "";
	/** Remote address of the message's file. */
	protected String url;
	/** Local file of a voice message. */
	protected String filePath;
	protected Integer duration;
	/** Row in the chat database, -1 until stored. */
	public long localId = -1;
	public boolean showTime;

	public String getKind() {
		return kind;
	}

	public int getSenderType() {
		return senderType;
	}

	public void setSenderType(int senderType) {
		this.senderType = senderType;
	}

	public int getType() {
		return getSenderType();
	}

	public void setType(int type) {
		setSenderType(type);
	}

	public int getDirection() {
		return getSenderType();
	}

	public void setDirection(int direction) {
		setSenderType(direction);
	}

	public int getDirectType() {
		return getSenderType();
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getTimestamp() {
		return getTime();
	}

	public void setTimestamp(long timestamp) {
		setTime((int) timestamp);
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatus(Integer status) {
		setStatus(status.intValue());
	}

	public void setSendStatus(Integer status) {
		setStatus(status);
	}

	public int getReadStatus() {
		return getStatus();
	}

	public Integer getSeq() {
		return seq;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public Integer getVoiceLength() {
		return duration;
	}

	/** A message with a length is a voice message. */
	public void setDuration(Integer duration) {
		this.duration = duration;
		kind = "voice";
	}

	/** 1 while its voice file is downloading. */
	public int getLoadStatus() {
		return DownloadManager.getInstance().isLoading(String.valueOf(id)) ? 1 : 0;
	}

	/** Incoming messages are read once shown (voice once played). */
	public void markRead() {
		if (status != 1) {
			status = 1;
			save();
		}
	}

	public void markAsRead() {
		markRead();
	}

	/** Stores the message; a new one joins the end of the chat list. */
	public void save() {
		ChatMessageManager.getInstance().save(this);
	}

	/** Out of the list and the database. */
	public void delete() {
		ChatMessageManager.getInstance().remove(this);
	}

	public void removeFromList() {
		delete();
	}

	public void deleteFromDb() {
		ChatMessageManager.getInstance().deleteFromDb(this);
	}

	/** Stores it as sending, uploads its file when it has no address yet, then sends it. */
	public void send() {
		senderType = 1;
		status = -1;
		time = (int) (System.currentTimeMillis() / 1000);
		save();
		if (url == null && getUploadPath() != null) {
			// Photos go up compressed, voice files as they are.
			new ImageUploadApi(new ChatUploadCallback(this)).uploadImageWithOption(getUploadPath(), !kind.equals("image"));
		} else {
			deliver();
		}
	}

	protected String getUploadPath() {
		return filePath;
	}

	/** The upload's answer: url, key, width, height. */
	protected void onUploaded(JSONObject file) {
		url = file.optString("url");
	}

	/** The keys of toJson that only this phone keeps; the rest travels. */
	private static final String[] LOCAL_KEYS = {"id", "seq", "sender_type", "time", "status", "file_path", "local_path"};

	/**
	 * Sends it to the other half as org.dorrotro.net.Message carries it: a text's data is the text
	 * (faces as their tags), any other kind's its JSON without what only this phone keeps.
	 */
	final void deliver() {
		MessageItem item = new MessageItem();
		item.setFrom(UserManager.getInstance().getUserId());
		item.setTo(UserManager.getInstance().getLoverId());
		item.setUtype(0);
		item.setMessageType(kind.equals("image") ? 3 : kind.equals("voice") ? 4 : 2);
		item.setCreatedAt(time);
		JSONObject json = toJson();
		for (String key : LOCAL_KEYS) {
			json.remove(key);
		}
		item.setData(kind.equals("text") ? content : json.toString());
		new SocketRequest(new ChatSendCallback(this)).send(item);
	}

	/**
	 * A message the other half sent, read as deliver writes it: a text (message type 2) is its data
	 * unless that is a status or sticker; a photo or voice without a kind in its data takes the
	 * message type's.
	 */
	public static com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage received(MessageItem item) {
		JSONObject json;
		try {
			json = new JSONObject(item.getData());
		} catch (JSONException e) {
			json = new JSONObject();
		}
		try {
			if (item.getMessageType() == 2 && !json.optString("type").matches("status|emotion")) {
				json = new JSONObject().put("type", "text").put("content", item.getData());
			} else if (!json.has("type")) {
				json.put("type", item.getMessageType() == 3 ? "image" : "voice");
			}
			json.put("id", item.getId()).put("time", item.getCreatedAt()).put("sender_type", 2).put("status", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return fromJson(json);
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", id).put("seq", seq).put("type", kind).put("sender_type", senderType).put("time", time)
					.put("status", status).put("content", content).put("url", url).put("file_path", filePath)
					.put("duration", duration);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	protected void readJson(JSONObject json) {
		id = json.optLong("id", -1);
		seq = Integer.valueOf(json.optInt("seq"));
		kind = json.optString("type", kind);
		senderType = json.optInt("sender_type", 2);
		time = json.optInt("time");
		status = json.optInt("status");
		content = json.optString("content");
		url = json.optString("url", null);
		filePath = json.optString("file_path", null);
		duration = json.has("duration") ? Integer.valueOf(json.optInt("duration")) : null;
	}

	/** Builds the message of the kind the JSON names. */
	public static com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage fromJson(JSONObject json) {
		String kind = json.optString("type");
		com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage message;
		if (kind.equals("image")) {
			message = new PhotoMessage();
		} else if (kind.equals("voice")) {
			message = new VoiceMessage();
		} else if (kind.equals("status")) {
			message = new StatusMessage();
		} else if (kind.equals("emotion")) {
			message = new EmotionMessage();
		} else {
			message = new TextMessage();
		}
		message.readJson(json);
		return message;
	}
}

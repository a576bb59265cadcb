package com.ixvirio.mall.classes.chat.messagelist.message.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A photo: its local file (until sent, and after for the sender), its address and key once
 * uploaded, its size, and the size of an original kept on the server (0 when none).
 */
public class PhotoMessage extends ChatMessage {
	protected Integer width;
	protected Integer height;
	protected String key;
	protected String localPath;
	protected long originalSize;

	public PhotoMessage() {
		kind = "image";
	}

	public Integer getWidth() {
		return width;
	}

	public Integer getHeight() {
		return height;
	}

	public void setSize(int width, int height) {
		this.width = Integer.valueOf(width);
		this.height = Integer.valueOf(height);
	}

	public void setKey(String key) {
		this.key = key;
	}

	/** The uploaded file's path on the server. */
	@Override
	public String getFilePath() {
		return key;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setPath(String path) {
		localPath = path;
	}

	/** The address the album keeps. */
	public String getPath() {
		return getUrl();
	}

	public boolean hasOriginal() {
		return originalSize > 0;
	}

	public long getOriginalSize() {
		return originalSize;
	}

	@Override
	protected String getUploadPath() {
		return localPath;
	}

	@Override
	protected void onUploaded(JSONObject file) {
		super.onUploaded(file);
		key = file.optString("key");
		if (file.optInt("width") > 0) {
			setSize(file.optInt("width"), file.optInt("height"));
		}
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = super.toJson();
		try {
			json.put("width", width).put("height", height).put("key", key).put("local_path", localPath)
					.put("original_size", originalSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	@Override
	protected void readJson(JSONObject json) {
		super.readJson(json);
		setSize(json.optInt("width"), json.optInt("height"));
		key = json.optString("key", null);
		localPath = json.optString("local_path", null);
		originalSize = json.optLong("original_size");
	}
}

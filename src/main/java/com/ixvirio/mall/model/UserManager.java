package com.ixvirio.mall.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's profile: the user_info object of the login reply (uid, nickname, avatar,
 * phone, and lover_uid, the other half the chat is with), which AccountManager stores.
 */
public class UserManager {
	private static UserManager instance;
	private final JSONObject info;

	public UserManager(JSONObject info) {
		this.info = info;
	}

	/** The current profile, read from the account; empty when signed out. */
	public static synchronized UserManager getInstance() {
		if (instance == null) {
			JSONObject user = AccountManager.getInstance().getUser();
			instance = new UserManager(user != null ? user : new JSONObject());
		}
		return instance;
	}

	/** Stores this profile as the account's user info. */
	public void save() {
		AccountManager.getInstance().saveUser(info);
	}

	/** Drops the cached profile, so the next getInstance() reads the stored one. */
	public static synchronized void refresh() {
		instance = null;
	}

	public static void updateCurrent() {
		refresh();
	}

	public static void notifyUpdate() {
		refresh();
	}

	public static void clear() {
		refresh();
	}

	public static void release() {
		refresh();
	}

	public static void releaseInstance() {
		refresh();
	}

	public static void reset() {
		refresh();
	}

	public long getUserId() {
		return info.optLong("uid");
	}

	public long getUid() {
		return getUserId();
	}

	/** The other half's uid: the chat's messages go to it and come from it. */
	public long getLoverId() {
		return info.optLong("lover_uid");
	}

	public String getNickname() {
		return info.optString("nickname");
	}

	public String getUserName() {
		return getNickname();
	}

	public void setUserName(String name) {
		put("username", name);
	}

	public void setNickname(String nickname) {
		put("nickname", nickname);
	}

	public String getAvatarUrl() {
		return info.optString("avatar");
	}

	public String getAvatar() {
		return getAvatarUrl();
	}

	public String getPhone() {
		return info.optString("phone");
	}

	public void setPhone(String phone) {
		put("phone", phone);
	}

	private void put(String key, String value) {
		try {
			info.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

package com.ixvirio.mall.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvirio.mall.Ixvirio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in account: access token, socket token and secret, account name, user id, expiry,
 * guest flag and user info. Kept in the Application's preferences "account" and restored from
 * them whenever an instance is made.
 */
public class AccountManager {
	private static AccountManager instance;

	private String accessToken;
	private String token;
	private String secret;
	private String account;
	private long userId;
	// Seconds since the epoch, server time; 0 means no expiry.
	private long expireTime;
	private boolean guest;
	private JSONObject user;

	AccountManager() {
		restore();
	}

	public static synchronized AccountManager getInstance() {
		if (instance == null) {
			instance = new AccountManager();
		}
		return instance;
	}

	private static SharedPreferences prefs() {
		return Ixvirio.getInstance().getSharedPreferences("account", Context.MODE_PRIVATE);
	}

	/**
	 * Takes a login or register reply (the decrypted data holding user_info). Nothing is stored
	 * until save().
	 */
	public void update(JSONObject data) {
		accessToken = data.optString("access_token");
		token = data.optString("token");
		secret = data.optString("secret");
		expireTime = data.optLong("expire_time");
		guest = data.optBoolean("is_guest");
		setUser(data.optJSONObject("user_info"));
	}

	public void saveLoginInfo(JSONObject data) {
		update(data);
	}

	private void setUser(JSONObject user) {
		this.user = user;
		userId = user == null ? 0 : user.optLong("uid");
	}

	/** Stores a changed profile (UserManager.save) with the rest of the login. */
	void saveUser(JSONObject user) {
		setUser(user);
		save();
	}

	public void save() {
		prefs().edit().putString("access_token", accessToken).putString("token", token)
				.putString("secret", secret).putString("account", account).putLong("user_id", userId)
				.putLong("expire_time", expireTime).putBoolean("guest", guest)
				.putString("user_info", user == null ? null : user.toString()).commit();
	}

	public void persist() {
		save();
	}

	/** Reads the stored login back; an unreadable user info counts as none. */
	public void restore() {
		SharedPreferences prefs = prefs();
		accessToken = prefs.getString("access_token", null);
		token = prefs.getString("token", null);
		secret = prefs.getString("secret", null);
		account = prefs.getString("account", null);
		userId = prefs.getLong("user_id", 0);
		expireTime = prefs.getLong("expire_time", 0);
		guest = prefs.getBoolean("guest", false);
		String info = prefs.getString("user_info", null);
		try {
			user = info == null ? null : new JSONObject(info);
		} catch (JSONException e) {
			user = null;
		}
	}

	/**
	 * Signs out: the stored login goes, only the account name stays for the login form. The next
	 * getInstance() starts signed out, and so does UserManager.
	 */
	public static void logout() {
		synchronized (AccountManager.class) {
			String account = getInstance().account;
			prefs().edit().clear().putString("account", account).commit();
			instance = null;
		}
		UserManager.release();
	}

	public static void clear() {
		logout();
	}

	/** Drops the copy held in memory; the next getInstance() reads the stored login again. */
	public static synchronized void release() {
		instance = null;
	}

	public static void releaseInstance() {
		release();
	}

	public static void reset() {
		logout();
	}

	public boolean isLoggedIn() {
		return !TextUtils.isEmpty(accessToken);
	}

	public boolean isLoggedOut() {
		return !isLoggedIn();
	}

	public boolean isNotLoggedIn() {
		return !isLoggedIn();
	}

	/** Compares with the server's clock (local time plus client_server_adjust). */
	public boolean isTokenExpired() {
		long now = System.currentTimeMillis() / 1000 + PreferenceStore.getInt("client_server_adjust", 0);
		return expireTime > 0 && now >= expireTime;
	}

	/** The chat socket cannot sign in without its token and secret. */
	public boolean isSocketDisabled() {
		return TextUtils.isEmpty(token) || TextUtils.isEmpty(secret);
	}

	public boolean isGuest() {
		return guest;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getToken() {
		return token;
	}

	public String getSecret() {
		return secret;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setPhone(String phone) {
		setAccount(phone);
	}

	public long getUserId() {
		return userId;
	}

	public long getAccountId() {
		return getUserId();
	}

	/** The user_info of the login, or null when signed out. */
	public JSONObject getUser() {
		return user;
	}
}

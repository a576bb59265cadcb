package com.ixvirio.mall.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvirio.mall.Ixvirio;

/**
 * The app-wide settings store (client_server_adjust, last_adjust_time, auto_logout,
 * setting_environment ...), the same for every user, in the Application's preferences.
 */
public class PreferenceStore {
	private static Context owner;
	private static SharedPreferences prefs;

	/** (Re)opens the store; the accessors open it on first use and for a new Application. */
	public static synchronized void load() {
		owner = Ixvirio.getInstance();
		prefs = owner.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
	}

	private static synchronized SharedPreferences prefs() {
		if (owner != Ixvirio.getInstance()) {
			load();
		}
		return prefs;
	}

	public static Integer getInt(String key, Integer defaultValue) {
		return prefs().getInt(key, defaultValue);
	}

	public static Integer getValue(String key, int defaultValue) {
		return getInt(key, defaultValue);
	}

	public static void put(String key, Integer value) {
		prefs().edit().putInt(key, value).commit();
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return prefs().getBoolean(key, defaultValue);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public static String getString(String key, String defaultValue) {
		return prefs().getString(key, defaultValue);
	}

	public static void putString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public static void save(String key, String value) {
		putString(key, value);
	}
}

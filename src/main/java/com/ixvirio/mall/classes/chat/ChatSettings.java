package com.ixvirio.mall.classes.chat;

import com.ixvirio.mall.model.UserPrefs;

/**
 * The chat screen's settings, kept with the user's preferences (chat_bg_type: the background
 * chosen in ChangeBgActivity).
 */
public class ChatSettings {
	public static int getInt(String key, int defaultValue) {
		return UserPrefs.getInt2(key, Integer.valueOf(defaultValue)).intValue();
	}

	public static void putInt(String key, int value) {
		UserPrefs.putInt(key, value);
	}
}

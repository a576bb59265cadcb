package com.ixvirio.mall.model;

import android.content.Context;

import java.io.File;

/**
 * Removes what a signed-in user leaves on the phone.
 */
public class DataCleaner {
	// Photos, quick statuses, notifications, support messages, feedback and queued jobs.
	private static final String[] USER_DATABASES = { "photo_db", "onekey_db", "notification_db",
			"support_db", "feedback_db", "job_db" };

	/** Empties the cache folder, the files kept for the previous session. */
	public static void clean(Context context) {
		deleteContents(context.getCacheDir());
	}

	/** On logout: the cache folder and the user's databases. */
	public static void clearAll(Context context) {
		clean(context);
		for (String name : USER_DATABASES) {
			context.deleteDatabase(name);
		}
	}

	private static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					deleteContents(file);
				}
				file.delete();
			}
		}
	}
}

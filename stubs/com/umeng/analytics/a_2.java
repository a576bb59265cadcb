package com.umeng.analytics;

import android.content.Context;

/** Stands in for Umeng's MobclickAgent under its obfuscated name. */
public class a_2 {

	/** onEvent(). */
	public static void a(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
	}

	/** onKillProcess(). */
	public static void d(Context context) {
		MobclickAgent.onKillProcess(context);
	}
}

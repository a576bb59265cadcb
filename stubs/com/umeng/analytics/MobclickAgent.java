package com.umeng.analytics;

import android.content.Context;

/** Stands in for Umeng's MobclickAgent. No analytics service is reached: every call does nothing. */
public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onKillProcess(Context context) {
	}
}

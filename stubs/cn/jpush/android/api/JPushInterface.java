package cn.jpush.android.api;

import android.content.Context;

/** Stands in for JPush's JPushInterface. No push service is reached: the calls do nothing. */
public class JPushInterface {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}

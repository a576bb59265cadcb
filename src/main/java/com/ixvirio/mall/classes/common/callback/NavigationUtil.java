/*
 * Starts activities with slide animations after asking AccountManager whether the user is logged
 * out. When logged out, the intent is retargeted at LoginActivity and the push-up animation is
 * used instead.
 */
package com.ixvirio.mall.classes.common.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.login.LoginActivity;
import com.ixvirio.mall.model.AccountManager;

public class NavigationUtil {
	/**
	 * Starts the login screen only when logged out, and returns false in that case; when logged in
	 * it starts nothing and returns true.
	 */
	public static boolean launchWithLoginCheck(Context context) {
		Intent intent = new Intent();
		boolean needLogin = redirectToLoginIfNeeded(context, intent);
		if (!needLogin) {
			context.startActivity(intent);
			if (context instanceof Activity) {
				((Activity) context).overridePendingTransition(
						R.anim.push_up_in, R.anim.push_up_out);
			}
		}
		return needLogin;
	}

	// Returns false when the intent was pointed at the login screen.
	public static boolean redirectToLoginIfNeeded(Context context, Intent intent) {
		if (intent == null) {
			intent = new Intent();
		}
		// True means logged in and the intent untouched; false means it now targets LoginActivity.
		// A null context also leaves the result true.
		boolean needLogin = true;
		if (AccountManager.getInstance().isLoggedOut() && context != null) {
			intent.setClass(context, LoginActivity.class);
			needLogin = false;
		}
		return needLogin;
	}

	public static void startLeft(final Context context, final Intent intent) {
		startWithAnim(context, intent, R.anim.push_left_in, R.anim.push_left_out);
	}

	public static void startClass(final Context context,
			Class<?> target) {
		startLeft(context, new Intent(context, target));
	}

	public static void startWithAnim(final Context context, Intent intent,
			int animIn, int animOut) {
		// Contexts that are not an Activity are ignored, because overridePendingTransition needs
		// an Activity.
		if (context instanceof Activity) {
			if (!redirectToLoginIfNeeded(context, intent)) {
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(R.anim.push_up_in,
						R.anim.push_up_out);
			} else {
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(animIn, animOut);
			}
		}
	}
}

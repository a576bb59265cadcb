package com.ixvirio.mall.classes.pay.securepay;

import android.app.Activity;
import android.util.Log;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

import java.io.IOException;

/**
 * Small helpers of the pay screens: logging, a message dialog and file modes.
 */
public class PayUiHelper {

	public static void log(String tag, String message) {
		Log.i(tag, message);
	}

	/**
	 * A dialog with the message; either button closes it.
	 */
	public static void showDialog(Activity activity, String title, String message) {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.show();
	}

	/**
	 * Sets the file's mode ("777"), so the package installer can read an APK kept in app storage.
	 */
	public static void recordEvent(String mode, String path) {
		try {
			Runtime.getRuntime().exec(new String[] {"chmod", mode, path});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

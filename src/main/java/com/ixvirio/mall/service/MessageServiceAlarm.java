/*
 * Cancels any alarm registered with a pending intent that targets MessageService with the restart
 * action.
 */
package com.ixvirio.mall.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class MessageServiceAlarm {

	public static void cancelMessageService(Context context) {
		Intent i = new Intent("com.ixvirio.mall.intent.action.RESTART_SERVICE");
		i.setClass(context, MessageService.class);
		// AlarmManager cancels only alarms whose PendingIntent matches this one, meaning the same
		// action, target class and request code 124. These must match the values used when the
		// alarm was set.
		PendingIntent pi = PendingIntent.getService(context, 124, i,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pi); // 取消闹铃
	}
}

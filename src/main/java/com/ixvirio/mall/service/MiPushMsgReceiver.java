/*
 * Logs each received broadcast with its action and extras, then runs StartupGuard.checkStartup
 * with the context.
 */
package com.ixvirio.mall.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.StartupGuard;

public class MiPushMsgReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.debug("MiPushMsgReceiver onReceive: " + intent.getAction() + ","
				+ intent.getExtras());
		StartupGuard.checkStartup(context);
	}
}

/*
 * Receives JPush broadcasts and logs each one with all of its extras. It acts on only one kind, a
 * custom message, which forwardCustomMessage re-broadcasts as MESSAGE_RECEIVED_ACTION for
 * MessageService's receiver to turn into a notification. Registration, notification, open,
 * rich-push and connection events are only logged, and any other action is logged as unhandled.
 */
package com.ixvirio.mall.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		LogUtil.debug("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + buildExtrasString(bundle));

		// Each branch compares the action against a JPush constant, so an intent with a null
		// action falls through to the final else.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			LogUtil.debug("[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			LogUtil.debug("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			forwardCustomMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			LogUtil.debug("[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			LogUtil.debug("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			LogUtil.debug("[MyReceiver] 用户点击打开了通知");

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			LogUtil.debug("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// A missing connection extra is read as false.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			LogUtil.info("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			LogUtil.debug("[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String buildExtrasString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// Reads each key with the getter matching its stored type: the notification id as an int,
		// the connection state as a boolean, and every other key as a String.
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// Re-broadcasts the custom message, with its extra if that is a non-empty JSON object
	private void forwardCustomMessage(Context context, Bundle bundle) {
		String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
		// This action is one of those MessageService registers for, so the intent reaches its
		// MessageReceiver with "message" and, optionally, "extra".
		Intent msgIntent = new Intent(MessageService.MESSAGE_RECEIVED_ACTION);
		msgIntent.putExtra("message", msg);
		if (!StringUtil.isEmpty(extra)) {
			// Malformed JSON is swallowed, so the message is still forwarded, just without
			// "extra". An extra of "{}" parses to length 0 and is dropped the same way.
			try {
				JSONObject extraJson = new JSONObject(extra);
				if (extraJson != null && extraJson.length() > 0) {
					msgIntent.putExtra("extra", extra);
				}
			} catch (JSONException e) {
			}

		}
		context.sendBroadcast(msgIntent);
	}
}

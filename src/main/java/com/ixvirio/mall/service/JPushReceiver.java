package com.ixvirio.mall.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.d;

import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		LogUtil.debug("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + buildExtrasString(bundle));

		if (d.b.equals(intent.getAction())) {
			LogUtil.debug("[MyReceiver] 接收Registration Id : " + bundle.getString(d.m_2));
		} else if (d.f_3.equals(intent.getAction())) {
			LogUtil.debug("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(d.u));
			forwardCustomMessage(context, bundle);
		} else if (d.g.equals(intent.getAction())) {
			LogUtil.debug("[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(d.y);
			LogUtil.debug("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (d.h.equals(intent.getAction())) {
			LogUtil.debug("[MyReceiver] 用户点击打开了通知");

		} else if (d.F.equals(intent.getAction())) {
			LogUtil.debug("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(d.x));

		} else if (d.a_4.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(d.l, false);
			LogUtil.info("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			LogUtil.debug("[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String buildExtrasString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(d.y)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(d.l)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// Re-broadcasts the custom message, with its extra if that is a non-empty JSON object
	private void forwardCustomMessage(Context context, Bundle bundle) {
		String msg = bundle.getString(d.u);
		String extra = bundle.getString(d.x);
		Intent msgIntent = new Intent(MessageService.MESSAGE_RECEIVED_ACTION);
		msgIntent.putExtra("message", msg);
		if (!StringUtil.isEmpty(extra)) {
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

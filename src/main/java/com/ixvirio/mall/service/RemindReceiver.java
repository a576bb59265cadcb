/*
 * Handles street-product reminder broadcasts for a logged-in user. It posts a notification that
 * opens the product detail screen, records that notification, and drops the matching subscription.
 * Broadcasts that arrive while logged out, with a null intent, or with any other action get no
 * further handling after the time log.
 */
package com.ixvirio.mall.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.StreetProductDetailActivity;
import com.ixvirio.mall.classes.street.subscribe.SubscribeManager;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.utils.CalendarUtil;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.NotificationHelper;

import java.util.Calendar;

/**
 * 提醒广播接受者
 */
public class RemindReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		//接收到广播的时间
		LogUtil.debug("onReceive: time=" + CalendarUtil.format(Calendar.getInstance()));
		//仅在登录状态下处理该广播
		boolean ifOrderProcess = AccountManager.getInstance().isLoggedIn();

		// 获取通知传入的参数
		if (ifOrderProcess && null != intent) {
			String action = intent.getAction();
			LogUtil.debug("action=" + action);
			LogUtil.debug("from=" + intent.getStringExtra("from"));
			// The action is checked for null first, since a broadcast can arrive without one.
			if(null != action && action.equals("com.ixvirio.ms.REMIND_STREET")) {
				// product_id falls back to -1 when absent, which counts as no product and skips
				// everything. rush_id falls back to 0 and is passed on as is.
				int productId = intent.getIntExtra("product_id", -1);
				int rushId = intent.getIntExtra("rush_id", 0);
				if(productId != -1){
					// The detail intent carries both ids. The product id is also passed as the
					// notification's identifying number and stored with the saved record.
					Intent pintent = new Intent();
					pintent.putExtra("product_id", productId);
					pintent.putExtra("rush_id", rushId);
					//设置打开目标的类
					pintent.setClass(context, StreetProductDetailActivity.class);
					//调用NotificationHelper的静态方法完成通知
					NotificationHelper.showNotification(context,
							context.getString(R.string.street_product_subscribe_alarm), pintent, productId);
					NotificationHelper.saveNotification(context, context.getString(R.string.street_product_subscribe_alarm),
							productId, rushId);

					// Runs after the notification is shown and saved, removing the subscription
					// for the same product and rush pair.
					SubscribeManager.getInstance().removeSubscribeAsync(productId, rushId);
				}
			}
		}
	}
}

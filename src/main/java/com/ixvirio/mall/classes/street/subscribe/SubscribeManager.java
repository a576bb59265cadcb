/*
 * Keeps sale subscriptions in a map mirrored from a database store, behind one lazily built
 * instance. Building it loads the stored rows, then schedules reminder alarms or drops ended
 * subscriptions. saveSubscribe writes through to the store, while removeSubscribeAsync deletes in
 * the background. release drops the store and instance, so the next getInstance reloads
 * everything.
 */
package com.ixvirio.mall.classes.street.subscribe;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.street.model.ProductInfo;
import com.ixvirio.mall.classes.street.model.SubscribeItem;
import com.ixvirio.mall.utils.AlarmScheduler;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.TimeUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SubscribeManager {

	private static SubscribeManager instance = null;

	SubscribeStore store = null;

	/**
	 * Keyed by product id and rush id joined as text, e.g. 12 and 3 give "12_3".
	 */
	private HashMap<String, SubscribeItem> cache = null;

	private SubscribeManager() {
		store = new SubscribeStore();
		cache = store.loadSubscribes();
		// The map is read before this delete, so it can still hold ended rows; initAlarms removes
		// those.
		store.deleteExpired(TimeUtil.currentTime());
	}

	private void initAlarms() {
		Iterator<Map.Entry<String, SubscribeItem>> it = cache.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, SubscribeItem> entry = it.next();
			String id = entry.getKey();
			SubscribeItem val = entry.getValue();
			LogUtil.debug("id = " + id + " val = " + val.isSubscribed());
			if (val.isSubscribed()) {
				// Reminder time is the selling time minus the lead time, e.g. selling at 10000
				// with a lead of 600 gives an alarm at 9400.
				long noti = val.getSellingTime() - val.getOrderNotiTs();
				if (!val.isNotified() && (noti - TimeUtil.currentTime()) > 0) {
					LogUtil.debug("initAlarm noti_ts = " + val.getOrderNotiTs() + " id = " + val.getId() + " date = " + TimeUtil.formatDate(noti));
					// 还没有通知
					AlarmScheduler.RemindInfo info = new AlarmScheduler.RemindInfo();
					info.setProductId(val.getProductId());
					info.setRushId(val.getRushId());
					info.setFrom("from_street_detail");
					AlarmScheduler.scheduleRemind(Ixvirio.getInstance(), val.getId(), info, noti);
				} else if (val.getCloseTime() - TimeUtil.currentTime() < 0) {
					// 已经结束，但还没来得及删除
					AlarmScheduler.cancelRemind(Ixvirio.getInstance(), val.getId());
					store.deleteSubscribe(val.getProductId(), val.getRushId());
					// Removing through the iterator keeps the loop over the map valid.
					it.remove();
				}
			}
		}
	}

	private void releaseStore() {
		store = null;
	}

	public void saveSubscribe(final ProductInfo info, final boolean buyFlag) {
		SubscribeItem item = cache.get(key(info.getId(), info.getRushId()));
		if (item == null) {
			item = new SubscribeItem();
			cache.put(key(info.getId(), info.getRushId()), item);
		}
		item.setProductId(info.getId());
		item.setRushId(info.getRushId());
		item.setSellingTime(info.getSellingTime());
		item.setCloseTime(info.getCloseTime());
		item.setOrderNotiTs(info.getOrderNotiTs());
		item.setOrderNotiDesc(info.getOrderNotiDesc());
		item.setSubscribed(buyFlag);
		store.saveSubscribe(item);
	}

	public void removeSubscribeAsync(final int id, final int rush) {
		// The map changes at once, so isSubscribed reports false even before the database row is
		// gone.
		cache.remove(key(id, rush));
		Ixvirio.getInstance().runInBackground(
				new ClearSubscribeTask(this, id, rush));
	}

	public boolean isSubscribed(final int id, final int rush) {
		SubscribeItem item = cache.get(key(id, rush));
		return item != null ? item.isSubscribed() : false;
	}

	static String key(int productId, int rushId) {
		// The separator keeps pairs such as 1 and 23 apart from 12 and 3.
		return productId + "_" + rushId;
	}

	public static SubscribeManager getInstance() {
		if (instance == null) {
			synchronized (SubscribeManager.class) {
				if (instance == null) {
					instance = new SubscribeManager();
					// Alarms are set inside the lock, so only the call that builds the instance
					// schedules them.
					instance.initAlarms();
				}
			}
		}
		return instance;
	}

	public static void release() {
		if (instance != null) {
			instance.releaseStore();
			instance = null;
		}
	}
}

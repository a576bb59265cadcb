/*
 * Lazily created shared front that passes notification saves, key lookups, listing and removal of
 * entries older than a time to one notification store. Each call checks the store for null, and
 * lookups then return null.
 */
package com.ixvirio.mall.notification;

import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.data.NotificationStore;

import java.util.List;

/**
 * Notification通知数据缓存
 */
public class NotificationCache {
	private static volatile NotificationCache instance = null;
	private NotificationStore store;

	public static NotificationCache getInstance() {
		// The volatile field lets this unlocked check see a fully built instance, so the lock is
		// taken only while none exists yet.
		if (instance == null) {
			synchronized (NotificationCache.class) {
				if (instance == null) {
					instance = new NotificationCache();
				}
			}
		}

		return instance;
	}

	public NotificationCache() {
		store = new NotificationStore();
	}

	public void save(NotificationInfo i) {
		if (store != null) {
			store.save(i);
		}
	}

	public void saveAll(List l) {
		if (store != null) {
			store.saveAll(l);
		}
	}

	public void delete(NotificationInfo i) {
		if (store != null) {
			store.delete(i);
		}
	}


	public NotificationInfo findByKey(String key) {
		if (store != null) {
			return store.findByKey(key);
		} else {
			return null;
		}
	}

	public synchronized List getAll() {
		if (store != null) {
			return store.getAll();
		} else {
			return null;
		}
	}

	public void clearBefore(long time) {
		if (store != null) {
			store.clearBefore(time);
		}
	}

}

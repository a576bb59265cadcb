/*
 * Background job that deletes every subscribes row whose close_time is at or before the given
 * time, e.g. closeTime 5000 removes rows closing at 4999 or 5000.
 */
package com.ixvirio.mall.classes.street.subscribe;

import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.utils.LogUtil;

class DeleteExpiredTask implements Runnable {
	final SubscribeStore store;
	final long closeTime;

	DeleteExpiredTask(final SubscribeStore store, final long closeTime) {
		this.store = store;
		this.closeTime = closeTime;
	}

	public void run() {
		SQLiteDatabase db = store.getWritableDatabase();
		db.delete("subscribes", "close_time<=?", new String[] { String.valueOf(closeTime) });
		LogUtil.debug("delete id = " + closeTime);
	}
}

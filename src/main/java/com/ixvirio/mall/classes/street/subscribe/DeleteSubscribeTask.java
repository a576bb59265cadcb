/*
 * Background job that deletes the subscribes rows matching one product id and rush id pair.
 */
package com.ixvirio.mall.classes.street.subscribe;

import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.utils.LogUtil;

class DeleteSubscribeTask implements Runnable {
	final SubscribeStore store;
	final int productId;
	final int rushId;

	DeleteSubscribeTask(final SubscribeStore store, final int productId, final int rushId) {
		this.store = store;
		this.productId = productId;
		this.rushId = rushId;
	}

	public void run() {
		// Any exception from opening the database or deleting is caught and printed, so the run
		// ends normally and the caller is not told.
		try {
			SQLiteDatabase db = store.getWritableDatabase();
			db.delete("subscribes", "product_id=? AND rush_id=?", new String[] { String.valueOf(productId), String.valueOf(rushId) });
			LogUtil.debug("delete id = " + productId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

package com.ixvirio.mall.classes.street.subscribe;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.classes.street.model.SubscribeItem;
import com.ixvirio.mall.data.db.BaseDatabaseHelper;

import java.util.HashMap;

/**
 * The rush subscriptions, table "subscribes" of database "subscribe_db", one row per product and
 * rush. Deletes and updates run on the writer thread through the *Task files; reads and saves run
 * on the caller's thread.
 */
class SubscribeStore extends BaseDatabaseHelper {

	SubscribeStore() {
		super("subscribe_db", appContext, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS subscribes (" +
				"product_id INTEGER NOT NULL," +
				"rush_id INTEGER NOT NULL," +
				"selling_time INTEGER NOT NULL DEFAULT 0," +
				"close_time INTEGER NOT NULL DEFAULT 0," +
				"order_noti_ts INTEGER NOT NULL DEFAULT 0," +
				"order_noti_desc TEXT," +
				"subscribed INTEGER NOT NULL DEFAULT 0," +
				"notified INTEGER NOT NULL DEFAULT 0," +
				"PRIMARY KEY (product_id, rush_id)" +
				");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Every stored subscription, keyed as SubscribeManager keys its cache. */
	HashMap<String, SubscribeItem> loadSubscribes() {
		HashMap<String, SubscribeItem> items = new HashMap<String, SubscribeItem>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("subscribes", null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			SubscribeItem item = new SubscribeItem();
			item.setProductId(cursor.getInt(cursor.getColumnIndex("product_id")));
			item.setRushId(cursor.getInt(cursor.getColumnIndex("rush_id")));
			item.setSellingTime(cursor.getLong(cursor.getColumnIndex("selling_time")));
			item.setCloseTime(cursor.getLong(cursor.getColumnIndex("close_time")));
			item.setOrderNotiTs(cursor.getLong(cursor.getColumnIndex("order_noti_ts")));
			item.setOrderNotiDesc(cursor.getString(cursor.getColumnIndex("order_noti_desc")));
			item.setSubscribed(cursor.getInt(cursor.getColumnIndex("subscribed")) == 1);
			item.setNotified(cursor.getInt(cursor.getColumnIndex("notified")) == 1);
			items.put(SubscribeManager.key(item.getProductId(), item.getRushId()), item);
		}
		cursor.close();
		return items;
	}

	/** Inserts the subscription, or replaces the row of the same product and rush. */
	void saveSubscribe(SubscribeItem item) {
		ContentValues values = new ContentValues();
		values.put("product_id", item.getProductId());
		values.put("rush_id", item.getRushId());
		values.put("selling_time", item.getSellingTime());
		values.put("close_time", item.getCloseTime());
		values.put("order_noti_ts", item.getOrderNotiTs());
		values.put("order_noti_desc", item.getOrderNotiDesc());
		values.put("subscribed", item.isSubscribed() ? 1 : 0);
		values.put("notified", item.isNotified() ? 1 : 0);
		SQLiteDatabase db = getWritableDatabase();
		db.insertWithOnConflict("subscribes", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** Queues the delete of every subscription that closed at or before closeTime. */
	void deleteExpired(long closeTime) {
		execute(new DeleteExpiredTask(this, closeTime));
	}

	void deleteSubscribe(int productId, int rushId) {
		execute(new DeleteSubscribeTask(this, productId, rushId));
	}

	/** Deletes at once; ClearSubscribeTask already runs in the background. */
	void removeSubscribe(int productId, int rushId) {
		new DeleteSubscribeTask(this, productId, rushId).run();
	}

	/** Marks the subscription's reminder as fired; UpdateSubscribeTask runs it. */
	void updateSubscribe(int productId, int rushId) {
		ContentValues values = new ContentValues();
		values.put("notified", 1);
		SQLiteDatabase db = getWritableDatabase();
		db.update("subscribes", values, "product_id=? AND rush_id=?",
				new String[] { String.valueOf(productId), String.valueOf(rushId) });
	}
}

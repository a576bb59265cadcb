package com.ixvirio.mall.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.data.db.BaseDatabaseHelper;
import com.ixvirio.mall.model.onekey.OnekeyStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick statuses the user added, table "status" of database "onekey_db". A status's order is
 * its row id.
 */
public class OnekeyStore extends BaseDatabaseHelper {

	public OnekeyStore() {
		super("onekey_db", appContext, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS status (" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"created_at INTEGER NOT NULL DEFAULT 0," +
				"content TEXT" +
				");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void add(OnekeyStatus status) {
		execute(new StatusInsertTask(this, status));
	}

	public void remove(OnekeyStatus status) {
		execute(new StatusDeleteTask(this, status));
	}

	/** The stored statuses in the order they were added, with the default code. */
	public List<OnekeyStatus> getAll() {
		List<OnekeyStatus> statuses = new ArrayList<OnekeyStatus>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("status", null, null, null, null, null, "_id");
		while (cursor.moveToNext()) {
			OnekeyStatus status = new OnekeyStatus();
			status.setOrder(cursor.getInt(cursor.getColumnIndex("_id")));
			status.setTime(cursor.getLong(cursor.getColumnIndex("created_at")));
			status.setLabel(cursor.getString(cursor.getColumnIndex("content")));
			statuses.add(status);
		}
		cursor.close();
		return statuses;
	}
}

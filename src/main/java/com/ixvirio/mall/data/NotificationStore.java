/*
 * Keeps notifications in SQLite, one row per group id. Writes (save, saveAll, delete, clearBefore)
 * are queued on the base class's writer thread through executeReplace and executeDelete, so they
 * return before the row changes. Reads go through query on the caller's thread and come back
 * newest first by updated_at. Because the writes run later, a read made right after a save may not
 * show it yet.
 */
package com.ixvirio.mall.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.data.db.BaseDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification list, table "notification" of database "notification_db": one row per group
 * id (the key), so saving a notification of a stored group replaces that row.
 */
public class NotificationStore extends BaseDatabaseHelper {

	public NotificationStore() {
		super("notification_db", appContext, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// group_id as primary key is what makes executeReplace overwrite an earlier notification
		// of the same group instead of adding a second row.
		db.execSQL("CREATE TABLE IF NOT EXISTS notification (" +
				"group_id TEXT PRIMARY KEY," +
				"title TEXT," +
				"content TEXT," +
				"module_id TEXT," +
				"params TEXT," +
				"count INTEGER NOT NULL DEFAULT 0," +
				"read_status INTEGER NOT NULL DEFAULT 0," +
				"updated_at INTEGER NOT NULL DEFAULT 0" +
				");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void save(NotificationInfo info) {
		ContentValues values = new ContentValues();
		values.put("group_id", info.getGroupId());
		values.put("title", info.getTitle());
		values.put("content", info.getContent());
		values.put("module_id", info.getModuleId());
		values.put("params", info.getParams());
		values.put("count", info.getCount());
		values.put("read_status", info.getReadStatus());
		values.put("updated_at", info.getUpdatedAt());
		executeReplace("notification", values);
	}

	/**
	 * Every element has to be a NotificationInfo, or the cast throws. Each one is queued as its
	 * own replace, in list order.
	 */
	public void saveAll(List infos) {
		for (Object info : infos) {
			save((NotificationInfo) info);
		}
	}

	public void delete(NotificationInfo info) {
		executeDelete("notification", "group_id=?", info.getGroupId());
	}

	/** Removes the notifications updated at or before time. */
	public void clearBefore(long time) {
		// time is compared with updated_at, so it has to use the same unit as getUpdatedAt; e.g.
		// time 100 removes rows stamped 100 and earlier.
		executeDelete("notification", "updated_at<=?", String.valueOf(time));
	}

	/** The notification of this group id, or null. */
	public NotificationInfo findByKey(String key) {
		List<NotificationInfo> infos = query("group_id=?", new String[] { key });
		return infos.isEmpty() ? null : infos.get(0);
	}

	/** Every notification, the latest first. */
	public List<NotificationInfo> getAll() {
		return query(null, null);
	}

	private List<NotificationInfo> query(String selection, String[] selectionArgs) {
		List<NotificationInfo> infos = new ArrayList<NotificationInfo>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("notification", null, selection, selectionArgs, null, null, "updated_at DESC");
		while (cursor.moveToNext()) {
			NotificationInfo info = new NotificationInfo(cursor.getString(cursor.getColumnIndex("title")),
					cursor.getString(cursor.getColumnIndex("content")),
					cursor.getString(cursor.getColumnIndex("module_id")),
					cursor.getString(cursor.getColumnIndex("group_id")),
					cursor.getString(cursor.getColumnIndex("params")),
					cursor.getInt(cursor.getColumnIndex("count")),
					cursor.getLong(cursor.getColumnIndex("updated_at")));
			// read_status is set on its own because the constructor takes no read status.
			info.setReadStatus(cursor.getInt(cursor.getColumnIndex("read_status")));
			infos.add(info);
		}
		cursor.close();
		return infos;
	}
}

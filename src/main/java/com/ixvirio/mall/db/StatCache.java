/*
 * Buffers stat entries in SQLite until they are uploaded. add and delete hand StatInsertTask and
 * StatDeleteTask to the shared writer thread, so both return before the table changes.
 * toContentValues maps an entry's fields to columns for those tasks. getEntries reads the oldest
 * rows on the caller's thread and puts each row's id into its entry.
 */
package com.ixvirio.mall.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.data.db.BaseDatabaseHelper;
import com.ixvirio.mall.stat.StatEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stat entries waiting for upload, table "stat" of database "stat_db", one column per entry
 * field.
 */
public class StatCache extends BaseDatabaseHelper {

	public StatCache() {
		super("stat_db", appContext, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// id autoincrements and toContentValues never writes it, so id order is insertion order,
		// which getEntries uses as oldest first.
		db.execSQL("CREATE TABLE IF NOT EXISTS stat (" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"log_id INTEGER NOT NULL DEFAULT 0," +
				"device_id TEXT," +
				"uid INTEGER NOT NULL DEFAULT 0," +
				"net TEXT," +
				"initate INTEGER NOT NULL DEFAULT 0," +
				"timestamp INTEGER NOT NULL DEFAULT 0," +
				"status INTEGER NOT NULL DEFAULT 0," +
				"refer TEXT," +
				"page TEXT," +
				"follow TEXT," +
				"exp_id INTEGER NOT NULL DEFAULT 0," +
				"event TEXT," +
				"expand TEXT" +
				");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void add(StatEntry entry) {
		execute(new StatInsertTask(this, entry));
	}

	/** Removes the given entries (ones read by getEntries). */
	public void delete(List entries) {
		execute(new StatDeleteTask(this, entries));
	}

	/**
	 * Leaves out id, so SQLite assigns a new one on each insert.
	 */
	ContentValues toContentValues(StatEntry entry) {
		ContentValues values = new ContentValues();
		values.put("log_id", entry.getLogId());
		values.put("device_id", entry.getDeviceId());
		values.put("uid", entry.getUid());
		values.put("net", entry.getNet());
		values.put("initate", entry.getInitate());
		values.put("timestamp", entry.getTimestamp());
		values.put("status", entry.getStatus());
		values.put("refer", entry.getRefer());
		values.put("page", entry.getPage());
		values.put("follow", entry.getFollow());
		values.put("exp_id", entry.getExpId());
		values.put("event", entry.getEvent());
		values.put("expand", entry.getExpand());
		return values;
	}

	/** The oldest entries, at most count of them. */
	public List<StatEntry> getEntries(int count) {
		List<StatEntry> entries = new ArrayList<StatEntry>();
		SQLiteDatabase db = getReadableDatabase();
		// The last argument is the LIMIT clause: count 50 returns the rows with the 50 lowest ids,
		// or fewer if fewer are stored. Count 0 returns an empty list, and a negative count sets
		// no limit.
		Cursor cursor = db.query("stat", null, null, null, null, null, "id", String.valueOf(count));
		while (cursor.moveToNext()) {
			StatEntry entry = new StatEntry();
			// The row id is kept in the entry together with the logged fields, so an entry read
			// here still carries its row.
			entry.setId(cursor.getLong(cursor.getColumnIndex("id")));
			entry.setLogId(cursor.getInt(cursor.getColumnIndex("log_id")));
			entry.setDeviceId(cursor.getString(cursor.getColumnIndex("device_id")));
			// uid and initate are read as long values, which INTEGER columns hold in full.
			entry.setUid(cursor.getLong(cursor.getColumnIndex("uid")));
			entry.setNet(cursor.getString(cursor.getColumnIndex("net")));
			entry.setInitate(cursor.getLong(cursor.getColumnIndex("initate")));
			entry.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
			entry.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
			entry.setRefer(cursor.getString(cursor.getColumnIndex("refer")));
			entry.setPage(cursor.getString(cursor.getColumnIndex("page")));
			entry.setFollow(cursor.getString(cursor.getColumnIndex("follow")));
			entry.setExpId(cursor.getInt(cursor.getColumnIndex("exp_id")));
			entry.setEvent(cursor.getString(cursor.getColumnIndex("event")));
			entry.setExpand(cursor.getString(cursor.getColumnIndex("expand")));
			entries.add(entry);
		}
		cursor.close();
		return entries;
	}
}

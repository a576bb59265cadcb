/*
 * Runnable that inserts one StatEntry into the stat table, using the column mapping from
 * StatCache.toContentValues, and closes the database afterward.
 */
package com.ixvirio.mall.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.stat.StatEntry;

class StatInsertTask implements Runnable {

	final StatEntry entry;
	final StatCache database;

	StatInsertTask(StatCache database, StatEntry entry) {
		this.database = database;
		this.entry = entry;
	}

	@Override
	public void run() {
		SQLiteDatabase db = database.getWritableDatabase();
		ContentValues values = database.toContentValues(entry);
		db.insert("stat", null, values);
		db.close();
	}

}

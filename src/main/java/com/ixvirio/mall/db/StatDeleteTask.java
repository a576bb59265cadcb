/*
 * Runnable that deletes each StatEntry in the given list from the stat table by its id.
 */
package com.ixvirio.mall.db;

import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.stat.StatEntry;

import java.util.Iterator;
import java.util.List;

class StatDeleteTask implements Runnable {

	final List entries;
	final StatCache database;

	StatDeleteTask(StatCache database, List entries) {
		this.database = database;
		this.entries = entries;
	}

	@Override
	public void run() {
		// Every entry opens and closes its own writable connection, so each row is one separate
		// delete; an empty list touches nothing.
		for (Iterator<StatEntry> iterator = entries.iterator(); iterator
				.hasNext();) {
			StatEntry entry = iterator.next();
			SQLiteDatabase db = database.getWritableDatabase();
			String whereClause = "id = ?";
			String[] whereArgs = { String.valueOf(entry.getId()) };
			db.delete("stat", whereClause, whereArgs);
			db.close();
		}
	}

}

package com.ixvirio.mall.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvirio.mall.Ixvirio;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Base of the app's SQLite stores. Subclasses open their database in the Application's context
 * (appContext) and hand their writes to execute, which runs them one after another on a single
 * worker thread shared by all stores. The database stays open: readers on other threads share it.
 */
public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

	// The Application. A new Application (each test starts one) has to set it again in onCreate.
	public static Context appContext = Ixvirio.getContext();

	private static final ExecutorService writer = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable task) {
			Thread thread = new Thread(task, "db-writer");
			thread.setDaemon(true);
			return thread;
		}
	});

	public BaseDatabaseHelper(String name, Context context, int version) {
		super(context, name, null, version);
	}

	/** Queues a write; writes run in the order they were queued. */
	protected void execute(Runnable task) {
		writer.execute(task);
	}

	/** Queues an insert that replaces the row with the same key. */
	protected void executeReplace(final String table, final ContentValues values) {
		execute(new Runnable() {
			@Override
			public void run() {
				SQLiteDatabase db = getWritableDatabase();
				db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			}
		});
	}

	/** Queues a delete of the rows matching whereClause; the values come as whereArgs. */
	protected void executeDelete(final String table, final String whereClause, final String... whereArgs) {
		execute(new Runnable() {
			@Override
			public void run() {
				SQLiteDatabase db = getWritableDatabase();
				db.delete(table, whereClause, whereArgs);
			}
		});
	}
}

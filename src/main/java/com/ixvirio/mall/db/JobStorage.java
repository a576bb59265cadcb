/*
 * Keeps pending upload jobs in SQLite, keyed by url. add queues an insert-or-replace on the shared
 * writer thread, so adding a url again replaces its type, request number and original flag. remove
 * queues a delete by type or by url. getAll reads on the caller's thread in rowid order and turns
 * the stored flag back into a boolean.
 */
package com.ixvirio.mall.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.classes.common.job.JobInfo;
import com.ixvirio.mall.data.db.BaseDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The queued upload jobs, table "jobs" of database "job_db", one row per url, so they can be
 * listed and removed by type or by url.
 */
public class JobStorage extends BaseDatabaseHelper {

	public JobStorage() {
		super("job_db", appContext, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS jobs (" +
				"url TEXT PRIMARY KEY," +
				"type INTEGER NOT NULL DEFAULT 0," +
				"request_no INTEGER NOT NULL DEFAULT 0," +
				"original INTEGER NOT NULL DEFAULT 0" +
				");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void add(JobInfo info) {
		ContentValues values = new ContentValues();
		values.put("url", info.getUrl());
		values.put("type", info.getType());
		values.put("request_no", info.getRequestNo());
		// The boolean is stored as 1 or 0, which getAll compares with 1.
		values.put("original", info.isOriginal());
		executeReplace("jobs", values);
	}

	public void remove(int type) {
		executeDelete("jobs", "type=?", String.valueOf(type));
	}

	public void remove(String url) {
		executeDelete("jobs", "url=?", url);
	}

	/** Every stored job, in the order stored. */
	public List<JobInfo> getAll() {
		List<JobInfo> jobs = new ArrayList<JobInfo>();
		SQLiteDatabase db = getReadableDatabase();
		// A replaced url is deleted and inserted again, so it gets a new rowid and sorts by its
		// latest add.
		Cursor cursor = db.query("jobs", null, null, null, null, null, "rowid");
		while (cursor.moveToNext()) {
			jobs.add(new JobInfo(cursor.getString(cursor.getColumnIndex("url")),
					cursor.getInt(cursor.getColumnIndex("type")),
					cursor.getInt(cursor.getColumnIndex("request_no")),
					cursor.getInt(cursor.getColumnIndex("original")) == 1));
		}
		cursor.close();
		return jobs;
	}
}

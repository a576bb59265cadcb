/*
 * Runnable that stores a OnekeyStatus label in the status table, with the current time as
 * created_at.
 */
package com.ixvirio.mall.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.model.onekey.OnekeyStatus;

class StatusInsertTask implements Runnable {

	final OnekeyStatus status;
	final OnekeyStore database;

	StatusInsertTask(OnekeyStore database, OnekeyStatus status) {
		this.database = database;
		this.status = status;
	}

	@Override
	public void run() {
		SQLiteDatabase db = database.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("created_at", System.currentTimeMillis());
		values.put("content", status.getLabel());
		// insert returns the new row id or -1 on failure; saving the id as order lets
		// StatusDeleteTask find the row later, and on failure order keeps its previous value.
		long order = db.insert("status", null, values);
		if (order != -1) {
			status.setOrder((int) order);
		}
		db.close();
	}

}

/*
 * Runnable that deletes a OnekeyStatus row from the status table by matching _id against the
 * status's order, which StatusInsertTask sets from the inserted row id.
 */
package com.ixvirio.mall.db;

import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.model.onekey.OnekeyStatus;

class StatusDeleteTask implements Runnable {

	final OnekeyStatus status;
	final OnekeyStore database;

	StatusDeleteTask(OnekeyStore database, OnekeyStatus status) {
		this.database = database;
		this.status = status;
	}

	@Override
	public void run() {
		SQLiteDatabase db = database.getWritableDatabase();
		db.delete("status", "_id=?",
				new String[] { String.valueOf(status.getOrder()) });
		db.close();
	}

}

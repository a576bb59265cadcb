/*
 * Runnable that deletes every row of the photos table through the given PhotoDatabase, then closes
 * the connection.
 */
package com.ixvirio.mall.db;

import android.database.sqlite.SQLiteDatabase;

class PhotoClearTask implements Runnable {

	final PhotoDatabase database;

	PhotoClearTask(PhotoDatabase database_) {
		database = database_;
	}

	@Override
	public void run() {
		SQLiteDatabase db = database.getWritableDatabase();
		db.delete("photos", null, null);
		db.close();
	}

}

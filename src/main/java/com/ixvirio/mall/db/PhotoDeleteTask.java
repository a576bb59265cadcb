/*
 * Runnable that removes the photos row whose photo_id equals the photo's id, passed as a bound
 * argument, then closes the writable database.
 */
package com.ixvirio.mall.db;

import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.model.album.Photo;

class PhotoDeleteTask implements Runnable {

	final PhotoDatabase database;
	final Photo photo;

	PhotoDeleteTask(PhotoDatabase database_, Photo photo) {
		this.database = database_;
		this.photo = photo;
	}

	@Override
	public void run() {
		SQLiteDatabase db = database.getWritableDatabase();
		db.delete("photos", "photo_id=?",
				new String[] { String.valueOf(photo.getId()) });
		db.close();
	}

}

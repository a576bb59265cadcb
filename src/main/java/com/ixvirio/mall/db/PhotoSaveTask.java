/*
 * Runnable that saves a photo as an insert or an update: it looks the id up with findPhoto and,
 * when a row exists, hands off to updatePhoto; otherwise it inserts photo_id, url, created_at and
 * is_original as a new photos row.
 */
package com.ixvirio.mall.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.model.album.Photo;

class PhotoSaveTask implements Runnable {

	final PhotoDatabase database;
	final Photo photo;

	PhotoSaveTask(PhotoDatabase database, Photo photo) {
		this.database = database;
		this.photo = photo;
	}

	@Override
	public void run() {
		Photo tmp = database.findPhoto(photo.getId());
		if (tmp != null) {
			database.updatePhoto(photo);
		} else {
			SQLiteDatabase db = database.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("photo_id", photo.getId());
			values.put("url", photo.getUrl());
			values.put("created_at", photo.getCreateAt());
			values.put("is_original", photo.isOriginal());
			long id = db.insert("photos", null, values);
			if (id == -1)
				;
			db.close();
		}
	}

}

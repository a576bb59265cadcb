/*
 * Runnable that rewrites url, created_at and is_original for the photos row matching the photo's
 * id; photo_id is left out because it is the match key. If no row matches, nothing changes and no
 * row is added.
 */
package com.ixvirio.mall.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.model.album.Photo;

class PhotoUpdateTask implements Runnable {

	final Photo photo;
	final PhotoDatabase database;

	PhotoUpdateTask(PhotoDatabase database_, Photo photo_) {
		this.database = database_;
		this.photo = photo_;
	}

	@Override
	public void run() {
		SQLiteDatabase db = database.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("url", photo.getUrl());
		values.put("created_at", photo.getCreateAt());
		values.put("is_original", photo.isOriginal());
		db.update("photos", values, "photo_id=?",
				new String[] { String.valueOf(photo.getId()) });
		db.close();
	}

}

package com.ixvirio.mall.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.data.db.BaseDatabaseHelper;
import com.ixvirio.mall.model.album.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * The album's photos, table "photos" of database "photo_db". Writes go through the Photo*Task
 * files, which close the database after each write; reads run on the caller's thread and leave
 * it open.
 */
public class PhotoDatabase extends BaseDatabaseHelper {

	public PhotoDatabase() {
		super("photo_db", appContext, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS photos (" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"photo_id INTEGER NOT NULL," +
				"url TEXT," +
				"created_at INTEGER NOT NULL DEFAULT 0," +
				"is_original INTEGER NOT NULL DEFAULT 0" +
				");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Inserts the photo, or updates the row with its id. */
	public void add(Photo photo) {
		execute(new PhotoSaveTask(this, photo));
	}

	/** Called by PhotoSaveTask, so it already runs on the writer thread. */
	void updatePhoto(Photo photo) {
		new PhotoUpdateTask(this, photo).run();
	}

	public void delete(Photo photo) {
		execute(new PhotoDeleteTask(this, photo));
	}

	public void clear() {
		execute(new PhotoClearTask(this));
	}

	/** The stored photo with this id, or null. */
	Photo findPhoto(int photoId) {
		List<Photo> photos = query("photo_id=?", new String[] { String.valueOf(photoId) });
		return photos.isEmpty() ? null : photos.get(0);
	}

	/** Every stored photo, the latest stored first. */
	public List<Photo> getAll() {
		return query(null, null);
	}

	private List<Photo> query(String selection, String[] selectionArgs) {
		List<Photo> photos = new ArrayList<Photo>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("photos", null, selection, selectionArgs, null, null, "id DESC");
		while (cursor.moveToNext()) {
			photos.add(new Photo(cursor.getInt(cursor.getColumnIndex("photo_id")),
					cursor.getInt(cursor.getColumnIndex("created_at")),
					cursor.getString(cursor.getColumnIndex("url")),
					cursor.getInt(cursor.getColumnIndex("is_original")), 0, 0));
		}
		cursor.close();
		return photos;
	}
}

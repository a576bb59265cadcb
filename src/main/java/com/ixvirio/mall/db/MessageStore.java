package com.ixvirio.mall.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.classes.settings.feedback.FeedbackPhoto;
import com.ixvirio.mall.classes.settings.feedback.FeedbackTextMessage;
import com.ixvirio.mall.data.db.BaseDatabaseHelper;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The feedback chat kept on the phone, table "feedback" of database "feedback_db": texts and
 * photos (FeedbackTextMessage, FeedbackPhoto). The messages this store loaded or saved are known
 * by their row, so saving one again updates it and deleting one removes it.
 */
public class MessageStore extends BaseDatabaseHelper {
	private final Map<Object, Long> rows = Collections.synchronizedMap(new IdentityHashMap<Object, Long>());

	public MessageStore() {
		super("feedback_db", appContext, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS feedback (" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"kind TEXT NOT NULL," +
				"content TEXT," +
				"timestamp INTEGER NOT NULL DEFAULT 0," +
				"sender_type INTEGER NOT NULL DEFAULT 0," +
				"status INTEGER NOT NULL DEFAULT 0," +
				"url TEXT," +
				"width INTEGER," +
				"height INTEGER," +
				"path TEXT" +
				");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Every stored message, in the order stored. */
	public Vector getMessages() {
		Vector messages = new Vector();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("feedback", null, null, null, null, null, "id");
		while (cursor.moveToNext()) {
			Object message;
			if ("image".equals(cursor.getString(cursor.getColumnIndex("kind")))) {
				FeedbackPhoto photo = new FeedbackPhoto();
				photo.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				photo.setSize(cursor.getInt(cursor.getColumnIndex("width")), cursor.getInt(cursor.getColumnIndex("height")));
				photo.setPath(cursor.getString(cursor.getColumnIndex("path")));
				photo.setStatus(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("status"))));
				message = photo;
			} else {
				FeedbackTextMessage text = new FeedbackTextMessage();
				text.setContent(cursor.getString(cursor.getColumnIndex("content")));
				text.setTimestamp(cursor.getInt(cursor.getColumnIndex("timestamp")));
				text.setSenderType(cursor.getInt(cursor.getColumnIndex("sender_type")));
				text.setStatus(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("status"))));
				message = text;
			}
			rows.put(message, cursor.getLong(cursor.getColumnIndex("id")));
			messages.add(message);
		}
		cursor.close();
		return messages;
	}

	/** Stores a FeedbackTextMessage or FeedbackPhoto; one this store knows is updated. */
	public void saveMessage(final Object message) {
		final ContentValues values = new ContentValues();
		if (message instanceof FeedbackPhoto) {
			FeedbackPhoto photo = (FeedbackPhoto) message;
			values.put("kind", "image");
			values.put("url", photo.getUrl());
			values.put("width", photo.getWidth());
			values.put("height", photo.getHeight());
			values.put("path", photo.getLocalPath());
			values.put("status", photo.getStatus());
		} else {
			FeedbackTextMessage text = (FeedbackTextMessage) message;
			values.put("kind", "text");
			values.put("content", text.getContent());
			values.put("timestamp", text.getTimestamp());
			values.put("sender_type", text.getSenderType());
			values.put("status", text.getStatus());
		}
		execute(new Runnable() {
			@Override
			public void run() {
				SQLiteDatabase db = getWritableDatabase();
				Long row = rows.get(message);
				if (row != null) {
					db.update("feedback", values, "id=?", new String[] { String.valueOf(row) });
				} else {
					rows.put(message, db.insert("feedback", null, values));
				}
			}
		});
	}

	/** Queued behind the saves, so a message saved a moment ago is found too. */
	public void deleteLocal(final Object message) {
		execute(new Runnable() {
			@Override
			public void run() {
				Long row = rows.remove(message);
				if (row != null) {
					SQLiteDatabase db = getWritableDatabase();
					db.delete("feedback", "id=?", new String[] { String.valueOf(row) });
				}
			}
		});
	}

	/** The feedback API has no delete, so a message removed in server mode goes from this phone only. */
	public void deleteFromServer(Object message) {
		deleteLocal(message);
	}
}

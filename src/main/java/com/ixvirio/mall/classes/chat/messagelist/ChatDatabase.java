package com.ixvirio.mall.classes.chat.messagelist;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.data.db.BaseDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One user's chat on the phone, table "message" of database "chat_<user id>": each message as its
 * JSON, with its time to order by. Writes are queued, so a message is stored before a later delete
 * of it runs; the database stays open (for reads and writes alike) until the manager closes it.
 */
class ChatDatabase extends BaseDatabaseHelper {

	ChatDatabase(long userId) {
		super("chat_" + userId, appContext, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS message (id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " time INTEGER NOT NULL DEFAULT 0, body TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	int count() {
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "message");
	}

	/** count messages, skipping the newest skip ones, oldest first. */
	List<ChatMessage> load(int skip, int count) {
		List<ChatMessage> messages = new ArrayList<ChatMessage>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("message", null, null, null, null, null, "time DESC, id DESC", skip + "," + count);
		while (cursor.moveToNext()) {
			try {
				ChatMessage message = ChatMessage.fromJson(new JSONObject(cursor.getString(cursor.getColumnIndex("body"))));
				message.localId = cursor.getLong(cursor.getColumnIndex("id"));
				messages.add(0, message);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		return messages;
	}

	void save(final ChatMessage message) {
		execute(new Runnable() {
			@Override
			public void run() {
				ContentValues values = new ContentValues();
				values.put("time", message.getTime());
				values.put("body", message.toJson().toString());
				SQLiteDatabase db = getWritableDatabase();
				if (message.localId == -1) {
					message.localId = db.insert("message", null, values);
				} else {
					db.update("message", values, "id=?", new String[] { String.valueOf(message.localId) });
				}
			}
		});
	}

	void delete(final ChatMessage message) {
		execute(new Runnable() {
			@Override
			public void run() {
				SQLiteDatabase db = getWritableDatabase();
				db.delete("message", "id=?", new String[] { String.valueOf(message.localId) });
				message.localId = -1;
			}
		});
	}
}

/*
 * Keeps customer-support messages in a local SQLite table. It creates the schema, passes single
 * and batch writes to execute as MessageSaveTask or MessageBatchSaveTask, and reads rows back as
 * MessageItem objects for one user id, ordered by creation time. Both save tasks choose between
 * update and insert using the local id column, and that is the same id loadMessages restores onto
 * each item.
 */
package com.ixvirio.mall.classes.support.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.data.db.BaseDatabaseHelper;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageDatabase extends BaseDatabaseHelper {

    public MessageDatabase() {
        // Opens the support_db database at schema version 1 with appContext. onCreate runs only
        // when the database file is first created.
        super("support_db", appContext, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // id is the local key that the save tasks use to choose update or insert, and
            // message_id defaults to -1. The query reads deleted, but neither save task writes it,
            // so saved rows keep its default of 0.
            final String sql = "CREATE TABLE IF NOT EXISTS message (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "message_id INTEGER NOT NULL DEFAULT -1, " +
                    "message_type INTEGER NOT NULL DEFAULT 0," +
                    "user_type INTEGER NOT NULL DEFAULT 0," +
                    "create_ts INTEGER NOT NULL DEFAULT 0," +
                    "from_user INTEGER NOT NULL DEFAULT 0," +
                    "to_user INTEGER NOT NULL DEFAULT 0," +
                    "status INTEGER NOT NULL DEFAULT 0," +
                    "deleted INTEGER NOT NULL DEFAULT 0," +
                    "data TEXT" +
                    ");";
            db.execSQL(sql);
        } catch (Exception e) {
            // Errors while creating the table are printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns once the task is handed to execute. The message's local id is set only when the task
     * runs an insert.
     */
    public void saveMessage(MessageItem message) {
        execute(new MessageSaveTask(this, message));
    }

    public void saveMessages(List<MessageItem> msgList) {
        execute(new MessageBatchSaveTask(this, msgList));
    }

    /**
     * 查询消息列表
     */
    public List<MessageItem> loadMessages(long targetId) {
        List<MessageItem> messageItems = new ArrayList<>();
        // 查询用户的所有消息
        if (targetId < 0) {
            SQLiteDatabase db = this.getReadableDatabase();
            // The where clause is built by concatenating targetId. In SQL, AND binds tighter than
            // OR, so the deleted and message_id tests are grouped with the from_user match, and
            // rows come back in ascending create_ts order.
            Cursor cursor = db.query("message", null, "to_user = " + targetId +
                    " OR from_user = " + targetId + " AND deleted= 0 AND MESSAGE_ID > 0", null, null, null, "create_ts");
            LogUtil.debug("cursor count = " + cursor.getCount());
            // moveToFirst is called only when rows exist, so the do-while never reads from an
            // empty cursor.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    MessageItem message = new MessageItem();
                    // Columns are looked up by name on every row. id is read as an int, while
                    // message_id, the timestamp and the user ids are read as longs.
                    message.setLocalId(cursor.getInt(cursor.getColumnIndex("id")));
                    message.setId(cursor.getLong(cursor.getColumnIndex("message_id")));
                    message.setMessageType(cursor.getInt(cursor.getColumnIndex("message_type")));
                    message.setCreatedAt(cursor.getLong(cursor.getColumnIndex("create_ts")));
                    message.setUtype(cursor.getInt(cursor.getColumnIndex("user_type")));
                    message.setFrom(cursor.getLong(cursor.getColumnIndex("from_user")));
                    message.setTo(cursor.getLong(cursor.getColumnIndex("to_user")));
                    message.setData(cursor.getString(cursor.getColumnIndex("data")));
                    message.setStatus(cursor.getInt(cursor.getColumnIndex("status")));

                    if (message.getFrom() == UserManager.getInstance().getUserId() || message.getTo() == UserManager.getInstance().getUserId()) {
                    }

                    messageItems.add(message);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // The list is empty when targetId is not negative or when no row matches.
        return messageItems;
    }

}

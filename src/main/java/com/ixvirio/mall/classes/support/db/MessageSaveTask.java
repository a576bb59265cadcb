/*
 * Writes one message to the local message table when run. It maps the message's fields to columns
 * and chooses update or insert by the message's local id. After an insert the object carries the
 * new row id, so saving the same object again updates that row instead of adding another.
 */
package com.ixvirio.mall.classes.support.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.utils.LogUtil;

class MessageSaveTask implements Runnable {

    final MessageDatabase database;
    final MessageItem message;

    MessageSaveTask(MessageDatabase database, MessageItem message) {
        this.database = database;
        this.message = message;
    }

    @Override
    public void run() {
        // Opening through the helper can trigger onCreate the first time the database is used.
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("message_id", message.getId());
        values.put("message_type", message.getMessageType());
        values.put("user_type", message.getUtype());
        values.put("create_ts", message.getCreatedAt());
        values.put("from_user", message.getFrom());
        values.put("to_user", message.getTo());
        values.put("data", message.getData());
        values.put("status", message.getStatus());

        // For example, local id 12 updates the row whose id is 12; 0 or a negative value inserts a
        // new row.
        if (message.getLocalId() > 0) {
            db.update("message", values, "id=?", new String[]{String.valueOf(message.getLocalId())});
            LogUtil.debug("update message id = " + message.getId());
        } else {
            // SQLiteDatabase.insert returns -1 on failure; that value then fails the >0 check on a
            // later save, which leads to another insert attempt.
            long dbId = db.insert("message", null, values);
            message.setLocalId(dbId);
            LogUtil.debug("insert db_id = " + dbId);
        }
    }
}

/*
 * Writes a list of messages to the local message table, one row per message, on whatever thread
 * runs it. A message that has a local id updates its row in place. Any other message is inserted
 * and receives the new row id, so a later save of the same object updates that row instead of
 * inserting a duplicate.
 */
package com.ixvirio.mall.classes.support.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.utils.LogUtil;

import java.util.List;

class MessageBatchSaveTask implements Runnable {

    final MessageDatabase database;
    final List<MessageItem> messages;

    MessageBatchSaveTask(MessageDatabase database, List<MessageItem> messages) {
        this.database = database;
        this.messages = messages;
    }

    @Override
    public void run() {
        // Each row is written separately with no surrounding transaction, so rows written before a
        // failure stay saved.
        SQLiteDatabase db = database.getWritableDatabase();
        for (MessageItem message : messages) {
            ContentValues values = new ContentValues();
            values.put("message_id", message.getId());
            values.put("message_type", message.getMessageType());
            values.put("user_type", message.getUtype());
            values.put("create_ts", message.getCreatedAt());
            values.put("from_user", message.getFrom());
            values.put("to_user", message.getTo());
            values.put("data", message.getData());
            values.put("status", message.getStatus());

            // A local id above zero means the row already exists. For example, local id 7 updates
            // row 7, while 0 inserts a new row.
            if (message.getLocalId() > 0) {
                db.update("message", values, "id=?", new String[]{String.valueOf(message.getLocalId())});
                LogUtil.debug("update message id = " + message.getId());
            } else {
                long dbId = db.insert("message", null, values);
                // insert returns -1 on failure; that value is stored, so the next save fails the
                // >0 test and tries another insert.
                message.setLocalId(dbId);
                LogUtil.debug("insert db_id = " + dbId);
            }
        }
    }
}

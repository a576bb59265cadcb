/*
 * Process-wide singleton around MessageDatabase that holds chat history. loadMessages reads a
 * shop's messages straight from storage. addMessage and addMessages either save in place or post a
 * task to do it. The instance records the thread that first called getInstance, and the posted
 * tasks read the package-visible storage field when the queue runs them.
 */
package com.ixvirio.mall.classes.support.message;

import android.os.Process;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.support.db.MessageDatabase;
import com.ixvirio.mall.utils.LogUtil;

import java.util.List;

public class MessageCache {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * cache; the second null check inside the lock stops two racing threads from each building
     * one.
     */
    private static volatile MessageCache instance = null;

    private int pid = 0;
    /**
     * Thread id captured in the constructor, which is the thread that first called getInstance;
     * the add methods compare the caller's id against it.
     */
    private int tid = 0;

    MessageDatabase storage;

    public static MessageCache getInstance() {
        if (instance == null) {
            synchronized (MessageCache.class) {
                if (instance == null) {
                    instance = new MessageCache();
                }
            }
        }

        return instance;
    }


    private MessageCache() {
        pid = Process.myPid();
        tid = Process.myTid();

        storage = new MessageDatabase();
    }


    @SuppressWarnings("rawtypes")
    public List loadMessages(long shopId) {
        return storage.loadMessages(shopId);
    }

    // Writes run directly on the creating thread; other threads hand them off.
    @SuppressWarnings("rawtypes")
    public void addMessages(List messages) {
        if (Process.myTid() == this.tid) {
            LogUtil.debug("messages list add in loop");
            storage.saveMessages(messages);
        } else {
            Ixvirio.getTaskQueue().post(new MessageListTask(this, messages));
        }
    }

    public void addMessage(MessageItem message) {
        if (Process.myTid() == this.tid) {
            LogUtil.debug("messages list add in loop");
            storage.saveMessage(message);
        } else {
            Ixvirio.getTaskQueue().post(new MessageAddTask(this, message));
        }
    }
}

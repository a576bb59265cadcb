/*
 * Runnable that MessageCache posts when addMessage is called away from its creating thread; when
 * run, it saves the one message through the cache's database.
 */
package com.ixvirio.mall.classes.support.message;

import com.ixvirio.mall.utils.LogUtil;

class MessageAddTask implements Runnable {
    final MessageCache cache;
    final MessageItem item;

    MessageAddTask(MessageCache cache, MessageItem message) {
        this.cache = cache;
        this.item = message;
    }

    @Override
    public void run() {
        LogUtil.debug("messages list add");
        cache.storage.saveMessage(item);
    }
}

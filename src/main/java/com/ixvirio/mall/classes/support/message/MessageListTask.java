/*
 * Runnable that MessageCache posts when addMessages is called away from its creating thread; when
 * run, it saves the whole list with one saveMessages call.
 */
package com.ixvirio.mall.classes.support.message;

import com.ixvirio.mall.utils.LogUtil;

import java.util.List;

class MessageListTask implements Runnable {
    final MessageCache cache;
    final List messages;

    MessageListTask(MessageCache cache, List messages) {
        this.cache = cache;
        this.messages = messages;
    }

    @Override
    public void run() {
        LogUtil.debug("messages list add");
        cache.storage.saveMessages(messages);
    }
}

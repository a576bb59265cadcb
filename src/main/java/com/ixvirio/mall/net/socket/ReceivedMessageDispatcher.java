package com.ixvirio.mall.net.socket;

import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

/**
 * Delivers each message to receivers whose shop id matches its sender. With no receivers
 * registered, every message becomes a notification.
 */
class ReceivedMessageDispatcher implements Runnable {
    final SocketManager manager;
    final List messages;

    ReceivedMessageDispatcher(SocketManager manager, List messages) {
        this.manager = manager;
        this.messages = messages;
    }

    @Override
    public void run() {
        Iterator iterator1 = messages.iterator();
        do {
            if (!iterator1.hasNext())
                break;
            MessageItem messageItem = (MessageItem) iterator1.next();
            if (manager.receivers.isEmpty()) {
                LogUtil.debug("receiver handle");
                manager.showNotification(messageItem);
            } else {
                Iterator iterator2 = manager.receivers.iterator();
                do {
                    if (!iterator2.hasNext())
                        break;
                    SocketManager.MessageReceiver element = (SocketManager.MessageReceiver) ((WeakReference) iterator2
                            .next()).get();
                    // A cleared reference is removed here. Processing still falls through to the
                    // check below.
                    if (element == null) {
                        iterator2.remove();
                        LogUtil.debug("receiver remove");
                    }
                    // A match is delivered and skips the notification. Every non-matching or
                    // cleared entry reaches showNotification below.
                    if (element != null && element.getShopId() == messageItem.getFrom()) {
                        element.onMessage(messageItem);
                        LogUtil.debug("receiver handle");
                        continue;
                    }
                    manager.showNotification(messageItem);
                } while (true);
            }
        } while (true);
    }
}

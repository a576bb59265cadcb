package com.ixvirio.mall.net.socket;

import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

/**
 * Delivers each message to receivers whose shop id matches its sender. A message none of them
 * takes becomes a notification.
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
            // A message no receiver takes becomes one notification.
            boolean handled = false;
            Iterator iterator2 = manager.receivers.iterator();
            do {
                if (!iterator2.hasNext())
                    break;
                SocketManager.MessageReceiver element = (SocketManager.MessageReceiver) ((WeakReference) iterator2
                        .next()).get();
                // A cleared reference is removed here.
                if (element == null) {
                    iterator2.remove();
                    LogUtil.debug("receiver remove");
                } else if (element.getShopId() == messageItem.getFrom()) {
                    element.onMessage(messageItem);
                    LogUtil.debug("receiver handle");
                    handled = true;
                }
            } while (true);
            if (!handled) {
                manager.showNotification(messageItem);
            }
        } while (true);
    }
}

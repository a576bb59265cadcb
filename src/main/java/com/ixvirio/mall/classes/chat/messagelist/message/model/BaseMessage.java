package com.ixvirio.mall.classes.chat.messagelist.message.model;

import com.ixvirio.mall.classes.chat.messagelist.message.item.MessageItem;

/**
 * A chat message as the model classes and the feedback code name it.
 */
public class BaseMessage extends MessageItem {
}

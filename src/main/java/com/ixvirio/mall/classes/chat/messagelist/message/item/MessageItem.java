package com.ixvirio.mall.classes.chat.messagelist.message.item;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;

/**
 * A chat message as a row of the chat list (the voice player keeps the one playing by this name).
 */
public class MessageItem extends ChatMessage {
}

package com.ixvirio.mall.classes.chat.messagelist.message.model;

/**
 * A text message; its content is the text, faces included as tags.
 */
public class TextMessage extends ChatMessage {
}

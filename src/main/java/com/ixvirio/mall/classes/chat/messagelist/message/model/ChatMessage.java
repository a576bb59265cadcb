package com.ixvirio.mall.classes.chat.messagelist.message.model;

/**
 * A chat message as the history, voice and feedback code name it; a plain one is text, or voice
 * once it has a duration.
 */
public class ChatMessage extends BaseMessage {
}

package com.ixvirio.mall.classes.chat.messagelist.message.helper;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;

/**
 * Own messages count as read; incoming ones once their status is 1.
 */
public class MessageTypeChecker {
	public static boolean isRead(ChatMessage message) {
		return message.getDirection() != 2 || message.getStatus() == 1;
	}
}

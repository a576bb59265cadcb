/*
 * Text message type for feedback that adds nothing to TextMessage.
 */
package com.ixvirio.mall.classes.settings.feedback;

import com.ixvirio.mall.classes.chat.messagelist.message.model.TextMessage;

public class FeedbackTextMessage extends TextMessage {
}

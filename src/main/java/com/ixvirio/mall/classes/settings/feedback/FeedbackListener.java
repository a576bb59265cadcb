/*
 * Callback interface that reports the chat message a user picks as feedback.
 */
package com.ixvirio.mall.classes.settings.feedback;

import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;

public interface FeedbackListener {

    void onFeedbackSelected(final ChatMessage message);

}

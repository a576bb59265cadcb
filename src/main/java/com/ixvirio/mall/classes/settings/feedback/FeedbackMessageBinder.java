/*
 * Fills a chat row from a message according to the adapter's view type. Types 0 and 1 bind as text
 * and type 2 binds as a photo; a second variant gives photos a timestamp. Any other view type
 * binds nothing.
 */
package com.ixvirio.mall.classes.settings.feedback;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.binder.PhotoMessageBinder;
import com.ixvirio.mall.classes.chat.messagelist.message.binder.TextMessageBinder;
import com.ixvirio.mall.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.model.TextMessage;
import com.ixvirio.mall.classes.chat.messagelist.view.MessageItemView;
import com.ixvirio.mall.classes.chat.messagelist.view.PhotoMessageView;
import com.ixvirio.mall.classes.chat.messagelist.view.TextMessageView;

public class FeedbackMessageBinder {
    public static void bindMessage(int viewType, ChatMessage message, MessageItemView chatView) {
        // Types 0 and 1 need a TextMessage and a TextMessageView, or the casts throw.
        if(viewType ==  1 || viewType == 0) {
            TextMessageBinder.bind((TextMessage) message, (TextMessageView) chatView, null);

            // Only type 1 rows take their direction from the message type. Type 0 rows keep the
            // direction the adapter set when it created them.
            if(viewType == 1){
                chatView.setDirection(message.getType());
            }


        } else if(viewType == 2){
            // Requires a PhotoMessage and a PhotoMessageView.
            PhotoMessageBinder.bind((PhotoMessage) message, (PhotoMessageView) chatView, 3);
        }
    }

    /**
     * Text rows bind exactly as in bindMessage; only photo rows differ, by using the timestamp.
     */
    public static void bindMessageWithTimestamp(int viewType, ChatMessage message, MessageItemView chatView, long timestamp) {
        if(viewType ==  1 || viewType == 0) {
            TextMessageBinder.bind((TextMessage) message, (TextMessageView) chatView, null);

            if(viewType == 1){
                chatView.setDirection(message.getType());
            }


        } else if(viewType == 2){
            PhotoMessageBinder.bindWithTimestamp((PhotoMessage) message, (PhotoMessageView) chatView, timestamp);
        }
    }
}

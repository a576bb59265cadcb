package com.ixvirio.mall.classes.chat.messagelist.message.binder;

import android.view.View;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.chat.messagelist.view.TextMessageView;

/**
 * Puts a message's text and send status into a text row; the long-press listener, when given,
 * also covers the text itself.
 */
public class TextMessageBinder {
	public static void bind(ChatMessage message, TextMessageView view, View.OnLongClickListener longClickListener) {
		view.setText(message.getContent());
		view.setSendStatus(message.getStatus());
		if (longClickListener != null && view.getTextView() != null) {
			view.getTextView().setOnLongClickListener(longClickListener);
		}
	}
}

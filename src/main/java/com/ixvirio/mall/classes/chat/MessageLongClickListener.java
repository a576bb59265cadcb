/*
 * A long press on a message hides the input panel and opens the action menu for that message.
 */
package com.ixvirio.mall.classes.chat;

import android.view.View;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;

class MessageLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    final ChatMessage message;

    MessageLongClickListener(ChatAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        ((ChatActivity) adapter.context).hideInputPanel();
        adapter.showMessageMenu(message);
        // Returning true consumes the long press so that no normal click follows it.
        return true;
    }
}

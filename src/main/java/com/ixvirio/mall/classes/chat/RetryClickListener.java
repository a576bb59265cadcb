/*
 * Resends a failed message: takes it out of the chat list, sets its id to -1 and calls send on the
 * same object.
 */
package com.ixvirio.mall.classes.chat;

import android.view.View;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;

class RetryClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final ChatMessage message;

    RetryClickListener(ChatAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // 重新发送失败的消息
        message.removeFromList();
        message.setId(-1L);
        message.send();
    }
}

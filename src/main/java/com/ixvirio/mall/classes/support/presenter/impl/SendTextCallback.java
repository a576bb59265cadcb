/*
 * Socket reply handler for a text message. A JSON reply marks the item sent (status 1) and hands
 * it with the reply data to onSendSuccess, which saves it. A text reply marks it failed (2) and
 * calls onSendFailed, without saving it.
 */
package com.ixvirio.mall.classes.support.presenter.impl;

import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.net.socket.SocketResponseHandler;

import org.json.JSONObject;

class SendTextCallback extends SocketResponseHandler {
    final MessageItem item;
    final ChatPresenterImpl presenter;

    SendTextCallback(ChatPresenterImpl presenter, MessageItem message) {
        super();
        this.presenter = presenter;
        this.item = message;
    }

    @Override
    public void onJsonResult(JSONObject data) {
        super.onJsonResult(data);
        this.item.setStatus(1);
        this.presenter.onSendSuccess(item, data);
    }

    @Override
    public void onTextResult(String text) {
        super.onTextResult(text);
        this.item.setStatus(2);
        this.presenter.onSendFailed(text);
    }
}

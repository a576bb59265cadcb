/*
 * Handles the socket reply for an uploaded image message. A JSON reply hides loading, marks the
 * item sent (status 1), saves it, and then lets onSendSuccess apply the server id and time. A text
 * reply hides loading and marks the item failed (2), without saving it.
 */
package com.ixvirio.mall.classes.support.presenter.impl;

import com.ixvirio.mall.classes.support.message.MessageCache;
import com.ixvirio.mall.net.socket.SocketResponseHandler;

import org.json.JSONObject;

class SendImageAckCallback extends SocketResponseHandler {
    final SendImageCallback parent;

    SendImageAckCallback(SendImageCallback callback) {
        super();
        this.parent = callback;
    }

    @Override
    public void onJsonResult(JSONObject data) {
        super.onJsonResult(data);
        this.parent.presenter.view.hideLoading();
        this.parent.item.setStatus(1);
        MessageCache.getInstance().addMessage(this.parent.item);
        this.parent.presenter.onSendSuccess(this.parent.item, data);
    }

    @Override
    public void onTextResult(String text) {
        super.onTextResult(text);
        this.parent.presenter.view.hideLoading();
        this.parent.item.setStatus(2);
        this.parent.presenter.onSendFailed(text);
    }
}

/*
 * Drives a chat screen. It seeds the view with cached history for the receiver and listens to
 * SocketManager between start and stop. Text goes out over the socket, while images are first
 * uploaded and then sent over the socket. Each outgoing message is appended to items, saved
 * through MessageCache as pending and shown at once; the callbacks later set its status and call
 * onSendSuccess or onSendFailed. The package-visible view field lets those callback classes reach
 * the screen directly.
 */
package com.ixvirio.mall.classes.support.presenter.impl;

import com.ixvirio.mall.classes.support.message.MessageCache;
import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.classes.support.presenter.ChatPresenter;
import com.ixvirio.mall.classes.support.view.ChatView;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.net.ImageUploadApi;
import com.ixvirio.mall.net.socket.SocketManager;
import com.ixvirio.mall.net.socket.SocketRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChatPresenterImpl implements ChatPresenter, SocketManager.MessageReceiver {

    ChatView view;

    /**
     * This empty list is replaced by the cached list in the constructor, so later adds from
     * sendText, sendImage and onMessage go into the list loadMessages returned.
     */
    private List items = new ArrayList();

    public ChatPresenterImpl(ChatView view) {
        this.view = view;

        items = MessageCache.getInstance().loadMessages(view.getReceiverId());
        this.view.addMessages(items);
    }

    @Override
    public void start() {
        // The shop logo is fetched only when the view has none (null or empty); LogoCallback
        // stores the result back on the view.
        if (null == this.view.getLogo() || 0 == this.view.getLogo().length()) {
            ApiRequest request = new ApiRequest(new LogoCallback(this,
                    this.view.getContext()));
            // The receiver id is the negated shop id.
            request.getShopInfo(-this.view.getReceiverId());
        }

        SocketManager.getInstance().addReceiver(this);
    }

    @Override
    public void stop() {
        SocketManager.getInstance().removeReceiver(this);
    }

    @Override
    public void pause() {

    }

    @Override
    public void refresh() {
        this.view.showMessages(this.items);
    }

    @Override
    public void sendText(String text) {
        MessageItem message = new MessageItem();
        message.setFrom(this.view.getSenderId());
        message.setTo(this.view.getReceiverId());
        message.setUtype(0);
        message.setMessageType(2);
        // A createdAt and id of 0 are placeholders; onSendSuccess overwrites them with the
        // server's create_at and message_id.
        message.setCreatedAt(0);
        message.setId(0);
        message.setData(text);
        message.setStatus(0);

        // The message is cached and listed before the socket request goes out, so it appears with
        // status 0 until SendTextCallback sets 1 or 2.
        this.items.add(message);
        MessageCache.getInstance().addMessage(message);

        SocketRequest request = new SocketRequest(new SendTextCallback(this,
                message));
        request.send(message);

        this.view.addMessage(message);
    }

    @Override
    public void sendImage(String path) {
        MessageItem message = new MessageItem();
        message.setFrom(this.view.getSenderId());
        message.setTo(this.view.getReceiverId());
        message.setUtype(0);
        message.setMessageType(3);
        message.setCreatedAt(0);
        // Unlike text, the id starts at -1 and data holds the local file path until
        // SendImageCallback replaces it with the uploaded image's JSON.
        message.setId(-1);
        message.setStatus(0);
        message.setData(path);

        this.items.add(message);
        MessageCache.getInstance().addMessage(message);

        // The indicator is hidden either by SendImageCallback on an upload error code or by
        // SendImageAckCallback when the socket send answers.
        this.view.showLoading();

        SendImageCallback callback = new SendImageCallback(this,
                this.view.getContext(), message, path);
        ImageUploadApi request = new ImageUploadApi(callback);
        request.uploadHamsterImage(path);

        this.view.addMessage(message);
    }

    final void onSendFailed(String error) {

    }

    /**
     * This copies the server id and timestamp onto the message and saves it again; with null data
     * nothing is updated. optLong yields 0 for a missing key.
     */
    final void onSendSuccess(MessageItem message, JSONObject data) {
        if (null != data) {
            long createdAt = data.optLong("create_at");
            long id = data.optLong("message_id");
            message.setId(id);
            message.setCreatedAt(createdAt);
            MessageCache.getInstance().addMessage(message);
        }

        // A null item adds no row; MessageAdapter.addItem, for one, only calls
        // notifyDataSetChanged for null, which redraws the status change on existing rows.
        this.view.addMessage(null);
    }

    @Override
    public void onMessage(MessageItem message) {
        // Incoming messages go into items and the view but are not saved through MessageCache
        // here.
        if (null != message) {
            this.items.add(message);
            this.view.addMessage(message);
        }
    }

    @Override
    public long getShopId() {
        return this.view.getReceiverId();
    }
}

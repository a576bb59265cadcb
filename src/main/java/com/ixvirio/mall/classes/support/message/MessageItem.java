/*
 * Mutable chat message record shared by the presenter, the cache and the list adapter, and
 * convertible to and from the network Message type. toMessage and fromMessage copy the same seven
 * wire fields: id, type, createdAt, utype, from, to and data. Status and localId stay on this
 * object only, so a round trip through Message leaves them unchanged. Until something sets them,
 * id and localId are -1, the type is 2 and data is empty.
 */
package com.ixvirio.mall.classes.support.message;

import org.dorrotro.net.Message;

public class MessageItem {
    protected long localId = -1;

    protected long id = -1;
    /**
     * Default type 2 matches what ChatPresenterImpl uses for text, while 3 is used for images, and
     * MessageAdapter renders every type other than 3 as text.
     */
    protected int messageType = 2;
    protected long createdAt;
    protected int utype;
    protected long from;
    protected long to;
    protected String data = "";
    protected int status = 0; // 0: 发送中，1：发送成功， 2：发送失败

    public MessageItem() {

    }

    /**
     * Field initializers run first, then fromMessage overwrites the wire fields, so status stays 0
     * and localId stays -1.
     */
    public MessageItem(Message message) {
        super();
        fromMessage(message);
    }

    /**
     * The returned Message carries neither status nor localId.
     */
    public Message toMessage() {
        Message message = new Message();
        message.setId(id);
        message.setMessageType(messageType);
        message.setCreatedAt(createdAt);
        message.setUtype(utype);
        message.setFrom(from);
        message.setTo(to);
        message.setData(data);
        return message;
    }

    /**
     * Only the seven wire fields are overwritten, and data takes whatever getData returns in place
     * of the empty-string default.
     */
    public void fromMessage(Message message) {
        this.id = message.getId();
        this.messageType = message.getMessageType();
        this.createdAt = message.getCreatedAt();
        this.utype = message.getUtype();
        this.from = message.getFrom();
        this.to = message.getTo();
        this.data = message.getData();
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getUtype() {
        return this.utype;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    public long getFrom() {
        return this.from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public long getTo() {
        return this.to;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setLocalId(long id) {
        this.localId = id;
    }

    public long getLocalId() {
        return this.localId;
    }

}

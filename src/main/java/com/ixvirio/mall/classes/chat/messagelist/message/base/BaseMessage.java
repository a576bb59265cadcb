package com.ixvirio.mall.classes.chat.messagelist.message.base;

/**
 * Root of every chat message: the server's id, -1 until the server has given one.
 */
public abstract class BaseMessage {
	protected long id = -1;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}

package com.ixvirio.mall.classes.street.subscribe;

class ClearSubscribeTask implements Runnable {
	final SubscribeManager manager;
	final SubscribeStore store;
	final int productId;
	final int rushId;
	ClearSubscribeTask(final SubscribeManager manager, final int productId, final int rushId) {
		this.manager = manager;
		this.store = manager.store;
		this.productId = productId;
		this.rushId = rushId;
	}

	public void run() {
		// Uses the store of the time the task was made, so a release() meanwhile keeps the delete.
		store.removeSubscribe(productId, rushId);
	}
}

package com.ixvirio.mall.classes.street.subscribe;

class ClearSubscribeTask implements Runnable {
	final SubscribeManager manager;
	final int productId;
	final int rushId;
	ClearSubscribeTask(final SubscribeManager manager, final int productId, final int rushId) {
		this.manager = manager;
		this.productId = productId;
		this.rushId = rushId;
	}

	public void run() {
		// Reads manager.store when the task runs, not when it is created.
		manager.store.removeSubscribe(productId, rushId);
	}
}

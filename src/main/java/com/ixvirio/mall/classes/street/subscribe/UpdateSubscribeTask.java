/*
 * Runnable that hands one product id and rush id pair to the store's updateSubscribe, so the call
 * can run on another thread.
 */
package com.ixvirio.mall.classes.street.subscribe;

class UpdateSubscribeTask implements Runnable {
	final SubscribeStore store;
	final int productId;
	final int rushId;

	UpdateSubscribeTask(final SubscribeStore store, final int productId, final int rushId) {
		this.store = store;
		this.productId = productId;
		this.rushId = rushId;
	}

	public void run() {
		store.updateSubscribe(productId, rushId);
	}
}

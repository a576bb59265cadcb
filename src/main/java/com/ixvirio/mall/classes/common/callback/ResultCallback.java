/*
 * Single-method callback that receives a CallbackResult, as stored and invoked by
 * CallbackRegistry.
 */
package com.ixvirio.mall.classes.common.callback;

public abstract interface ResultCallback {
	public abstract void onResult(CallbackResult data);
}

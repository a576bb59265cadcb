/*
 * Callback for HistoryLoadTask: response JSON text on success, or onFailed.
 */
package com.ixvirio.mall.classes.chat.history;

interface HistoryLoadListener{
	public void onLoaded(String jsonData);
	public void onFailed();
}

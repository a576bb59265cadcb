/*
 * Requests one day of chat history from a background task through MessageDeleteRequest.getHistory,
 * using the given page and type. The reply goes to HistoryLoadHandler, which reads callback,
 * loadingDialog, context and showErrorOnly directly from this task.
 */
package com.ixvirio.mall.classes.chat.history;

import android.content.Context;
import android.os.AsyncTask;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.request.MessageDeleteRequest;

public class HistoryLoadTask extends AsyncTask {
	/**
	 * Every caller shown passes a day value from HistoryTimeUtils here.
	 */
	private int page;
	private String type;
	HistoryLoadListener callback;
	HintDialog loadingDialog;
	Context context;
	boolean showErrorOnly = false;
	
	
	public HistoryLoadTask(Context context, int page, String type, HintDialog loadingDialog, HistoryLoadListener callback, boolean showErrorOnly){
		this.context = context;
		this.page = page;
		this.type = type;
		this.loadingDialog = loadingDialog;
		this.callback = callback;
		this.showErrorOnly = showErrorOnly;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		new MessageDeleteRequest(new HistoryLoadHandler(this, context)).getHistory(page, type);
		return null;
	}
}

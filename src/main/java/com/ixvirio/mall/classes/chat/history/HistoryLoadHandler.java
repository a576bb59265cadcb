/*
 * Network handler for a HistoryLoadTask request. On success it forwards the response JSON as text
 * to the task's listener, then dismisses the task's loading dialog and clears the task's reference
 * to it.
 */
package com.ixvirio.mall.classes.chat.history;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class HistoryLoadHandler extends NetworkErrorHandler{
	final HistoryLoadTask task;
	
	HistoryLoadHandler(HistoryLoadTask task, Context context){
		super(context);
		this.task = task;
	}
	
	@Override
	public void logResponse(JSONObject json)
			throws JSONException {
		super.logResponse(json);
		task.callback.onLoaded(json.toString());
		task.loadingDialog.dismiss();
		task.loadingDialog = null;
	}

	@Override
	public void handleErrorCode(int errCode) {
		task.loadingDialog.dismiss();
		task.loadingDialog = null;
		// When showErrorOnly is true, as in paging, only a short error hint appears and the
		// listener is never told. Otherwise onFailed runs before the default error handling.
		if(task.showErrorOnly){
			HintDialog.createErrorHint(task.context, R.string.error_code_pre_next, 1500L);
		}else{
			task.callback.onFailed();
			super.handleErrorCode(errCode);
		}
	}

}

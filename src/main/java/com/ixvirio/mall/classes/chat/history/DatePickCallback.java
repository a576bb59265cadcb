/*
 * Receives the date chosen in the history date picker and stores it on the edit screen through
 * setDate. It then reloads that day's history behind a loading hint and hands the result to
 * HistoryLoadCallback.
 */
package com.ixvirio.mall.classes.chat.history;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.history.datepicker.OnDatePickedListener;
import com.ixvirio.mall.classes.common.dialog.HintDialog;

class DatePickCallback implements OnDatePickedListener{
	final DatePickClickListener parent;
	
	DatePickCallback(DatePickClickListener parent){
		this.parent = parent;
	}

	@Override
	public void onDatePicked(int year, int month, int day) {
		HintDialog loadingHint = HintDialog.createLoadingHint(parent.activity);
		loadingHint.setMessage(R.string.loading);
		loadingHint.show();
		parent.activity.setDate(year, month, day);
		// The request goes out with a null type, unlike "prev" and "next" when paging.
		// showErrorOnly is false, so a failure reaches HistoryLoadCallback.onFailed.
		int requestId = HistoryTimeUtils.toTimestamp(year, month, day);
		// 新的请求的时候需要加载新的数据
		new HistoryLoadTask(parent.activity, requestId, null, loadingHint, new HistoryLoadCallback(this, loadingHint, requestId), false).execute();
	}
}

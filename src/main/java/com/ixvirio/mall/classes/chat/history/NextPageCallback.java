/*
 * Applies a next-day history load to the edit screen. It hides the hint, replaces history and
 * messages with the parsed JSON, hides the checkboxes, and then takes the screen date and title
 * from the returned timestamp rather than the requested one. onFailed only dismisses the hint.
 */
package com.ixvirio.mall.classes.chat.history;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.utils.ParseUtils;

import java.util.Calendar;

class NextPageCallback implements HistoryLoadListener{
	final HintDialog loadingDialog;
	final NextPageClickListener parent;
	
	NextPageCallback(NextPageClickListener parent, HintDialog loadingDialog){
		this.parent = parent;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void onLoaded(String jsonData) {
		loadingDialog.dismiss();
		parent.activity.history = ParseUtils.parseChatHistory(jsonData);
		parent.activity.messages = parent.activity.history.getMessages();
		parent.activity.showCheckboxes(false);
		Calendar today = HistoryTimeUtils.toCalendar(parent.activity.history.getTimestamp());
		parent.activity.setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		parent.activity.topBarView.setTitle(parent.activity.buildTitle(new Integer[]{}));
	}

	@Override
	public void onFailed() {
		loadingDialog.dismiss();
	}
}

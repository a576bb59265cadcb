/*
 * Applies a history load started from the date picker to the edit screen. On success it parses the
 * JSON into the activity's history and messages. On failure it empties the message list and stamps
 * the requested day onto the existing history, so later prev and next clicks step from that day.
 * Both paths hide the checkboxes and rebuild the title.
 */
package com.ixvirio.mall.classes.chat.history;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.utils.ParseUtils;

import java.util.Calendar;

class HistoryLoadCallback implements HistoryLoadListener{
	final HintDialog loadingDialog;
	final DatePickCallback parent;
	final int requestId;
	
	HistoryLoadCallback(DatePickCallback parent,HintDialog loadingDialog, int requestId){
		this.parent = parent;
		this.loadingDialog = loadingDialog;
		this.requestId = requestId;
	}

	@Override
	public void onLoaded(String jsonData) {
		loadingDialog.dismiss();
		parent.parent.activity.history = ParseUtils.parseChatHistory(jsonData);
		parent.parent.activity.messages = parent.parent.activity.history.getMessages();
		parent.parent.activity.showCheckboxes(false);
		Calendar today = HistoryTimeUtils.toCalendar(parent.parent.activity.history.getTimestamp());
		parent.parent.activity.topBarView.setTitle(parent.parent.activity.buildTitle(new Integer[]{}));
	}

	@Override
	public void onFailed() {
		loadingDialog.dismiss();
		parent.parent.activity.messages.clear();
		parent.parent.activity.showCheckboxes(false);
		Calendar today = HistoryTimeUtils.toCalendar(requestId);
		parent.parent.activity.history.setTimestamp(requestId);
		parent.parent.activity.topBarView.setTitle(parent.parent.activity.buildTitle(new Integer[]{}));
	}
}

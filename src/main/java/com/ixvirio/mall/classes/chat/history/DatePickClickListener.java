/*
 * On click, opens the history date picker. The picked date goes to a DatePickCallback, which
 * reaches the edit screen through this listener's activity field.
 */
package com.ixvirio.mall.classes.chat.history;

import android.view.View;

import com.ixvirio.mall.classes.chat.history.datepicker.HistoryDatePicker;

class DatePickClickListener implements View.OnClickListener {
	final ChatHisEditActivity activity;
	
	DatePickClickListener(ChatHisEditActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//显示日期模式选择对话框
		HistoryDatePicker selectdialog = new HistoryDatePicker(activity, new DatePickCallback(this));
		selectdialog.show();
	}
}

/*
 * Wraps a DatePickerDialog that opens on the editor's current day and cannot go past today, and
 * passes the chosen date on to the given listener.
 */
package com.ixvirio.mall.classes.chat.history.datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixvirio.mall.classes.chat.history.ChatHisEditActivity;

/**
 * Picks a day of the history, up to today, starting from the day the editor shows.
 */
public class HistoryDatePicker implements DatePickerDialog.OnDateSetListener {
	private final DatePickerDialog dialog;
	private final OnDatePickedListener listener;

	public HistoryDatePicker(ChatHisEditActivity activity, OnDatePickedListener listener) {
		this.listener = listener;
		dialog = new DatePickerDialog(activity, this, activity.getYear(), activity.getMonth(), activity.getDay());
		// The maximum is the current time, so days after today cannot be chosen.
		dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The date is passed on unchanged, with month counting from 0 as DatePicker gives it.
		listener.onDatePicked(year, month, day);
	}
}

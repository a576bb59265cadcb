package com.ixvirio.mall.classes.chat.history.datepicker;

/**
 * A day picked in HistoryDatePicker; month counts from 0.
 */
public interface OnDatePickedListener {
	void onDatePicked(int year, int month, int day);
}

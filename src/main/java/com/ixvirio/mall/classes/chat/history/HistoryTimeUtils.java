package com.ixvirio.mall.classes.chat.history;

import java.util.Calendar;

/**
 * Days of the history as the seconds of their local midnight.
 */
public class HistoryTimeUtils {
	/** month counts from 0, as in Calendar. */
	public static int toTimestamp(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month, day);
		return (int) (calendar.getTimeInMillis() / 1000);
	}

	public static Calendar toCalendar(int timestamp) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp * 1000L);
		return calendar;
	}

	/** The day before (previous) or after the given one. */
	public static int getAdjacentDay(int timestamp, boolean previous) {
		Calendar calendar = toCalendar(timestamp);
		calendar.add(Calendar.DAY_OF_MONTH, previous ? -1 : 1);
		return toTimestamp(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}
}

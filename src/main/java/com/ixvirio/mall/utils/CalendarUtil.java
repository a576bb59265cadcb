/*
 * Formats a Calendar, or the current time, to the millisecond in the device's time zone, with
 * Locale.US keeping the digits ASCII.
 */
package com.ixvirio.mall.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time text for logs.
 */
public class CalendarUtil {

    public static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(calendar.getTime());
    }

    public static String getTimeString() {
        return format(Calendar.getInstance());
    }
}

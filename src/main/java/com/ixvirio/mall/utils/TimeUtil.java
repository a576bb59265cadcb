package com.ixvirio.mall.utils;

import com.ixvirio.mall.model.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time on the server's clock, in seconds, and its display forms. The server's clock is the
 * device's plus the offset the server last reported (PreferenceStore "client_server_adjust",
 * seconds), so countdowns agree with the server's close and expiry times.
 */
public class TimeUtil {

    public static long currentTime() {
        return System.currentTimeMillis() / 1000 + PreferenceStore.getInt("client_server_adjust", 0);
    }

    public static long getCurrentTime() {
        return currentTime();
    }

    public static long currentTimeSeconds() {
        return currentTime();
    }

    public static long currentSeconds() {
        return currentTime();
    }

    public static long getTimestamp() {
        return currentTime();
    }

    /**
     * A message or post time: "HH:mm" today, "MM-dd HH:mm" earlier this year, otherwise
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long seconds) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(seconds * 1000);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTime() * 1000);
        if (time.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return format("yyyy-MM-dd HH:mm", seconds);
        } else if (time.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            return format("MM-dd HH:mm", seconds);
        }
        return format("HH:mm", seconds);
    }

    public static String formatDate(long seconds) {
        return format("yyyy-MM-dd", seconds);
    }

    /**
     * The countdowns that tick every 100 ms keep tenths of a second: 36015 gives "01:00:01.5".
     * Nothing left shows as zeros.
     */
    public static String formatCountdown(long tenths) {
        long left = Math.max(tenths, 0);
        return String.format(Locale.US, "%02d:%02d:%02d.%d", left / 36000, left / 600 % 60, left / 10 % 60, left % 10);
    }

    public static String formatLeftTime(long tenths) {
        return formatCountdown(tenths);
    }

    /**
     * Seconds left as "mm:ss", or "h:mm:ss" from an hour up: 600 gives "10:00".
     */
    public static String formatDuration(long seconds) {
        long left = Math.max(seconds, 0);
        if (left >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
        }
        return String.format(Locale.US, "%02d:%02d", left / 60, left % 60);
    }

    /**
     * What is left, in seconds, of a span of length seconds that began at start: the order list
     * counts it down by one a second.
     */
    public static long remainingSeconds(long start, long length) {
        return start + length - currentTime();
    }

    /**
     * The time left as formatDuration writes it, or null once it has run out.
     */
    public static String getLeftTimeString(long start, long length) {
        long left = remainingSeconds(start, length);
        return left > 0 ? formatDuration(left) : null;
    }

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}

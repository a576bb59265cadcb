/*
 * Formats log messages with the caller's file, method and line, plus the time and the process and
 * thread ids. Each line goes to logcat, to FileLogger, or to both, as the static flags in
 * LogConfig decide. Every public method first checks isLoggable with a numeric level, then hands
 * the message to log with the stack depth of its own caller. The overloads that take a boolean tag
 * let one message pass on its own, and also pass whenever buffered logging is on.
 */
package com.ixvirio.mall.utils;

import android.util.Log;

import com.ixvirio.mall.utils.log.FileLogger;
import com.ixvirio.mall.utils.log.LogConfig;

public class LogUtil {

    /**
     * The enum only picks the logcat method and the file prefix in log; the ordering of levels
     * uses the ints passed to isLoggable.
     */
    private enum LogLevel {
        DEBUG, ERROR, INFO, VERBOSE, WARN
    }

    private static final String[] tags = {
        "SocketManager"
    };

    /**
     * A message passes when logging is enabled, the configured level is at or below this one, and
     * at least one output applies: verbose logcat, file tracing (the trace and file flags
     * together), or the caller's tag. With a configured level of 2, debug (1) is dropped and error
     * (4) passes.
     */
    private static boolean isLoggable(int level, boolean tag) {
        return (LogConfig.enabled && LogConfig.level <= level) && (LogConfig.verbose || (LogConfig.traceEnabled && LogConfig.fileEnabled) || tag);
    }

    public static void debug(String msg) {
        // Levels used here are debug 1, info 2, warn 3 and error 4.
        if (isLoggable(1, false))
            log(LogLevel.DEBUG, msg, 2, true, null, false);
    }

    /**
     * Unlike debug(String), buffered mode alone lets the message through, even when logging is
     * disabled or the level is too high.
     */
    public static void debug(String msg, boolean tag) {
        if (isLoggable(1, tag) || LogConfig.bufferedEnabled)
            log(LogLevel.DEBUG, msg, 2, true, null, tag);
    }

    public static void debug(String msg, Throwable tr) {
        if (isLoggable(1, false))
            log(LogLevel.DEBUG, msg, 2, true, tr, false);
    }

    public static void error(String msg) {
        if (isLoggable(4, false))
            log(LogLevel.ERROR, msg, 2, true, null, false);
    }

    public static void error(String msg, boolean tag) {
        if (isLoggable(4, tag) || LogConfig.bufferedEnabled)
            log(LogLevel.ERROR, msg, 2, true, null, tag);
    }

    public static void info(String msg) {
        if (isLoggable(2, false))
            log(LogLevel.INFO, msg, 2, true, null, false);
    }

    public static void warn(String msg) {
        if (isLoggable(3, false))
            log(LogLevel.WARN, msg, 2, true, null, false);
    }

    /**
     * Depth n=2 skips frame 0, which is log itself, and frame 1, the public wrapper, so the
     * location reported is the wrapper's caller; a call from any other depth would report the
     * wrong place.
     */
    private static void log(LogLevel level, String msg, int n, boolean showFunction, Throwable tr, boolean c_tag) {
        StackTraceElement stackTraceElement = (new Throwable()).getStackTrace()[n];
        String fileName = stackTraceElement.getFileName();
        // The file name is null when the frame has no source information, so the class name stands
        // in.
        if (fileName == null) {
            fileName = stackTraceElement.getClassName();
        }
        String methodName = stackTraceElement.getMethodName();
        int lineNumber = stackTraceElement.getLineNumber();

        if (fileName != null && fileName.contains(".java")) {
            fileName = fileName.replace(".java", "");
        }

        String time = CalendarUtil.getTimeString();
        String msgShow;
        String tag = "ixvirio";
        int pid = android.os.Process.myPid();
        int tid = android.os.Process.myTid();

        // Every caller shown passes showFunction true, so the format that includes the method name
        // is the one used.
        if (showFunction)
            msgShow = String.format("%s pid＝%d tid=%d <%s: %s: %d> %s", time, pid, tid, fileName, methodName, lineNumber, msg);
        else
            msgShow = String.format("%s pid＝%d tid=%d <%s: %d> %s", time, pid, tid, fileName, lineNumber, msg);

        switch (level) {
            case DEBUG:
                // Logcat output needs verbose even when isLoggable passed only through the tag or
                // through file tracing.
                if (LogConfig.verbose) {
                    if (tr == null) Log.d(tag, msgShow);
                    else Log.d(tag, msgShow, tr);
                }
                // The file copy gets a one-letter level prefix, and FileLogger receives the
                // caller's tag flag along with the text.
                if ((LogConfig.traceEnabled && LogConfig.fileEnabled) || LogConfig.bufferedEnabled)
                    FileLogger.getInstance().log("D/ " + msgShow, c_tag);
                break;
            case ERROR:
                if (LogConfig.verbose) {
                    if (tr == null) Log.e(tag, msgShow);
                    else Log.e(tag, msgShow, tr);
                }
                if ((LogConfig.traceEnabled && LogConfig.fileEnabled) || LogConfig.bufferedEnabled)
                    FileLogger.getInstance().log("E/ " + msgShow, c_tag);
                break;
            case INFO:
                if (LogConfig.verbose) {
                    if (tr == null) Log.i(tag, msgShow);
                    else Log.i(tag, msgShow, tr);
                }
                if ((LogConfig.traceEnabled && LogConfig.fileEnabled) || LogConfig.bufferedEnabled)
                    FileLogger.getInstance().log("I/ " + msgShow, c_tag);
                break;
            case VERBOSE:
                if (LogConfig.verbose) {
                    if (tr == null) Log.v(tag, msgShow);
                    else Log.v(tag, msgShow, tr);
                }
                if ((LogConfig.traceEnabled && LogConfig.fileEnabled) || LogConfig.bufferedEnabled)
                    FileLogger.getInstance().log("V/ " + msgShow, c_tag);
                break;
            case WARN:
                if (LogConfig.verbose) {
                    if (tr == null) Log.w(tag, msgShow);
                    else Log.w(tag, msgShow, tr);
                }
                if ((LogConfig.traceEnabled && LogConfig.fileEnabled) || LogConfig.bufferedEnabled)
                    FileLogger.getInstance().log("W/ " + msgShow, c_tag);
                break;
        }
    }

}

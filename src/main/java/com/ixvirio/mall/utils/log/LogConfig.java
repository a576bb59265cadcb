package com.ixvirio.mall.utils.log;

/**
 * The logging switches LogUtil and the log services read. As set here, console output is off
 * and only the lines callers flag are kept in the log file, for the debug feedback command.
 */
public class LogConfig {

    /** A development build: stats are reported every minute instead of every half hour. */
    public static boolean DEBUG = false;

    public static boolean enabled = true;

    /** The lowest level logged: debug 1, info 2, warn 3, error 4. */
    public static int level = 1;

    /** Lines also go to the console (logcat). */
    public static boolean verbose = DEBUG;

    /** traceEnabled and fileEnabled together send every logged line to the file. */
    public static boolean traceEnabled = false;
    public static boolean fileEnabled = false;

    /** Lines logged through the flagged LogUtil calls go to the file whatever else is set. */
    public static boolean bufferedEnabled = true;

    /** The log file is kept (LogWriter). */
    public static boolean writeFile = true;

    /** Lines go to ProtectService as broadcasts instead of straight into LogQueue. */
    public static boolean broadcastLogs = false;

    /**
     * At exit: nothing more is logged and the file is closed.
     */
    public static void shutdown() {
        enabled = false;
        LogWriter.release();
    }
}

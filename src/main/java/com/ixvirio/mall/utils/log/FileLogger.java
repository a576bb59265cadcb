package com.ixvirio.mall.utils.log;

import android.content.Intent;

import com.ixvirio.mall.Ixvirio;

/**
 * Where LogUtil sends the lines that belong in the log file. With LogConfig.broadcastLogs a line
 * goes to ProtectService as a broadcast, which queues it; otherwise it is queued here.
 */
public class FileLogger {

    private static final String LOG_ACTION = "com.ixvirio.mall.log.LogCatService";

    private static final FileLogger instance = new FileLogger();

    public static FileLogger getInstance() {
        return instance;
    }

    /**
     * tag is the flag LogUtil's caller gave; it only decides there whether the line is logged,
     * and here every line is kept alike.
     */
    public void log(String line, boolean tag) {
        if (LogConfig.broadcastLogs) {
            Ixvirio.getContext().sendBroadcast(new Intent(LOG_ACTION).putExtra("data", line));
        } else {
            LogQueue.getInstance().enqueue(line);
        }
    }
}

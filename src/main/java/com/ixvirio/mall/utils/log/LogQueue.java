package com.ixvirio.mall.utils.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ixvirio.mall.utils.TimeUtil;

/**
 * The way into and out of the log file: lines are stamped with the time they come in and
 * written, and queries read them back, one after another on the queue's own thread.
 */
public class LogQueue {

    public interface LogCallback {
        void onStart();

        void onResult(String logs);

        void onEmpty();
    }

    private static LogQueue instance;

    private final HandlerThread thread = new HandlerThread("log-queue");
    private final Handler worker;

    private LogQueue() {
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    public static synchronized LogQueue getInstance() {
        if (instance == null) {
            instance = new LogQueue();
        }
        return instance;
    }

    public static synchronized void release() {
        if (instance != null) {
            instance.thread.quit();
            instance = null;
        }
    }

    public void enqueue(final String line) {
        final long time = TimeUtil.currentSeconds();
        worker.post(new Runnable() {
            @Override
            public void run() {
                LogWriter.write(time, line);
            }
        });
    }

    /**
     * The last max lines logged at or after since (seconds), one a line. onStart comes at once;
     * onResult, or onEmpty when there are none, comes later on the main thread.
     */
    public void query(final long since, final int max, final LogCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        worker.post(new Runnable() {
            @Override
            public void run() {
                final String logs = LogWriter.read(since, max);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (logs.length() > 0) {
                            callback.onResult(logs);
                        } else {
                            callback.onEmpty();
                        }
                    }
                });
            }
        });
    }
}

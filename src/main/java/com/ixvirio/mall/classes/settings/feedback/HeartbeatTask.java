/*
 * Runnable posted by the heartbeat thread; it sends a message with what = 1 through the same
 * handler the thread holds, so that handler's callback sees each tick.
 */
package com.ixvirio.mall.classes.settings.feedback;

import android.os.Message;

class HeartbeatTask implements Runnable {

    final HeartbeatThread heartbeatThread;

    HeartbeatTask(HeartbeatThread heartbeatThread) {
        this.heartbeatThread = heartbeatThread;
    }

    @Override
    public void run() {
        Message msg = heartbeatThread.handler.obtainMessage();
        msg.what = 1;
        heartbeatThread.handler.sendMessage(msg);
    }
}

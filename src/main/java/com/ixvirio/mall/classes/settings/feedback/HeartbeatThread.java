/*
 * Background loop that posts a heartbeat task to the given handler about every 20 seconds until
 * setStopped(true) is called.
 */
package com.ixvirio.mall.classes.settings.feedback;

import android.os.Handler;

public class HeartbeatThread extends Thread{

    Handler handler;
    private volatile boolean stopped = false;

    public HeartbeatThread(Handler handler){
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();
        // Stopping takes effect only after the current sleep and one more post; an interrupt only
        // ends the wait early, and the loop goes on.
        while(!stopped){
            try {
                Thread.sleep(20*1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            handler.post(new HeartbeatTask(this));
        }
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }
}

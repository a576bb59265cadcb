/*
 * Handles only message 1: it starts the message service and then wakes the watchdog thread. Every
 * other message is ignored.
 */
package com.ixvirio.mall.service;

import android.os.Handler;
import android.os.Message;

class ProtectServiceHandler extends Handler {
    final ProtectService service;

    ProtectServiceHandler(ProtectService service) {
        this.service = service;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.service.startMessageService(this.service);
            this.service.watchdogThread.wakeUp();
        }
    }
}

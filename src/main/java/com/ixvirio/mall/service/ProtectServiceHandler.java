package com.ixvirio.mall.service;

import android.os.Handler;
import android.os.Message;

class ProtectServiceHandler extends Handler {
    final ProtectService service;

    ProtectServiceHandler(ProtectService paramProtectService) {
        this.service = paramProtectService;
    }

    public void handleMessage(Message paramMessage) {
        if (paramMessage.what == 1) {
            this.service.startMessageService(this.service);
            this.service.watchdogThread.wakeUp();
        }
    }
}

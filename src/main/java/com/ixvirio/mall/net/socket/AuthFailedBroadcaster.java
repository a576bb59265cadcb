/*
 * Runnable that sends a broadcast with SocketManager.authFailedAction through the manager's
 * context; SocketManager posts it when an offline message carries Logout.
 */
package com.ixvirio.mall.net.socket;

import android.content.Intent;

class AuthFailedBroadcaster implements Runnable {
    final SocketManager manager;

    AuthFailedBroadcaster(SocketManager socketManager) {
        this.manager = socketManager;
    }

    @Override
    public void run() {
        Intent intent = new Intent(SocketManager.authFailedAction);
        manager.context.sendBroadcast(intent);
    }
}

/*
 * Runnable posted by SocketManager for a Logout inside a SendMessage packet; like
 * AuthFailedBroadcaster, it broadcasts SocketManager.authFailedAction through the manager's
 * context.
 */
package com.ixvirio.mall.net.socket;

import android.content.Intent;

class LogoutBroadcaster implements Runnable {
    final SocketManager manager;

    LogoutBroadcaster(SocketManager socketManager) {
        this.manager = socketManager;
    }

    @Override
    public void run() {
        Intent intent = new Intent(SocketManager.authFailedAction);
        manager.context.sendBroadcast(intent);
    }
}
